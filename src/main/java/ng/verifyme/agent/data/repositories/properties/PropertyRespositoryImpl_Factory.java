/*
 * Supplies PropertyRespositoryImpl objects through the Provider contract: get resolves a cache, a
 * remote source and a PropertyMapper from three stored providers, and create passes them to the
 * constructor in that order.
 */
package ng.verifyme.agent.data.repositories.properties;

import ng.verifyme.agent.data.mappers.PropertyMapper;

import javax.inject.Provider;

public final class PropertyRespositoryImpl_Factory implements Provider<PropertyRespositoryImpl> {
  private Provider<PropertyCache> _cacheProvider;

  private Provider<PropertyRemote> _remoteProvider;

  private Provider<PropertyMapper> _mapperProvider;

  public PropertyRespositoryImpl_Factory(Provider<PropertyCache> _cacheProvider,
      Provider<PropertyRemote> _remoteProvider, Provider<PropertyMapper> _mapperProvider) {
    this._cacheProvider = _cacheProvider;
    this._remoteProvider = _remoteProvider;
    this._mapperProvider = _mapperProvider;
  }

  /**
   * Callers that already hold all three dependencies can call this directly and bypass the
   * providers.
   */
  public static PropertyRespositoryImpl create(PropertyCache _cache, PropertyRemote _remote,
      PropertyMapper _mapper) {
    return new PropertyRespositoryImpl(_cache, _remote, _mapper);
  }

  @Override
  public PropertyRespositoryImpl get() {
    return create(_cacheProvider.get(), _remoteProvider.get(), _mapperProvider.get());
  }
}
