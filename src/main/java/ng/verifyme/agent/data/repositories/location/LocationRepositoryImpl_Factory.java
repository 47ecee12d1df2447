/*
 * Supplies LocationRepositoryImpl objects through the Provider contract by taking a mapper and a
 * remote source from stored providers and passing them to create.
 */
package ng.verifyme.agent.data.repositories.location;

import ng.verifyme.agent.data.mappers.LocationMapper;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Provider<LocationRepositoryImpl> {
  private Provider<LocationMapper> _mapperProvider;

  private Provider<LocationRemote> _remoteProvider;

  public LocationRepositoryImpl_Factory(
      Provider<LocationMapper> _mapperProvider, Provider<LocationRemote> _remoteProvider) {
    this._mapperProvider = _mapperProvider;
    this._remoteProvider = _remoteProvider;
  }

  /**
   * Unlike the other repository factories here, the mapper comes first, which matches the
   * constructor.
   */
  public static LocationRepositoryImpl create(LocationMapper _mapper, LocationRemote _remote) {
    return new LocationRepositoryImpl(_mapper, _remote);
  }

  @Override
  public LocationRepositoryImpl get() {
    return create(_mapperProvider.get(), _remoteProvider.get());
  }
}
