/*
 * Supplies PropertyFlowRepositoryImpl objects through the Provider contract by resolving a remote
 * source and a PropertyMapper from stored providers and handing them to create.
 */
package ng.verifyme.agent.data.repositories.properties;

import ng.verifyme.agent.data.mappers.PropertyMapper;

import javax.inject.Provider;

public final class PropertyFlowRepositoryImpl_Factory implements Provider<PropertyFlowRepositoryImpl> {
  private Provider<PropertyFlowRemote> _remoteProvider;

  private Provider<PropertyMapper> _mapperProvider;

  public PropertyFlowRepositoryImpl_Factory(Provider<PropertyFlowRemote> _remoteProvider,
      Provider<PropertyMapper> _mapperProvider) {
    this._remoteProvider = _remoteProvider;
    this._mapperProvider = _mapperProvider;
  }

  /**
   * Parameters follow the constructor order: remote, then mapper.
   */
  public static PropertyFlowRepositoryImpl create(PropertyFlowRemote _remote,
      PropertyMapper _mapper) {
    return new PropertyFlowRepositoryImpl(_remote, _mapper);
  }

  @Override
  public PropertyFlowRepositoryImpl get() {
    // Each call resolves both providers again and constructs a separate repository.
    return create(_remoteProvider.get(), _mapperProvider.get());
  }
}
