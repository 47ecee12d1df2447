package ng.verifyme.agent.data.repositories.properties;

import ng.verifyme.agent.data.mappers.PropertyMapper;

import v9.a_2;

public final class PropertyRespositoryImpl_Factory implements a_2<PropertyRespositoryImpl> {
  private a_2<PropertyCache> _cacheProvider;

  private a_2<PropertyRemote> _remoteProvider;

  private a_2<PropertyMapper> _mapperProvider;

  public static PropertyRespositoryImpl create(PropertyCache _cache, PropertyRemote _remote,
      PropertyMapper _mapper) {
    return new PropertyRespositoryImpl(_cache, _remote, _mapper);
  }

  @Override
  public PropertyRespositoryImpl get() {
    // Cache, remote and mapper are passed in constructor order, and a new repository is created on
    // every call.
    return create(_cacheProvider.get(), _remoteProvider.get(), _mapperProvider.get());
  }
}
