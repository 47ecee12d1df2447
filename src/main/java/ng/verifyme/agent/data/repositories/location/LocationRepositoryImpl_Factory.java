package ng.verifyme.agent.data.repositories.location;

import ng.verifyme.agent.data.mappers.LocationMapper;

import v9.a_2;

public final class LocationRepositoryImpl_Factory implements a_2<LocationRepositoryImpl> {
  private a_2<LocationMapper> _mapperProvider;

  private a_2<LocationRemote> _remoteProvider;

  /**
   * The mapper comes before the remote here, unlike the other repository factories; keep this
   * order matching the constructor.
   */
  public static LocationRepositoryImpl create(LocationMapper _mapper, LocationRemote _remote) {
    return new LocationRepositoryImpl(_mapper, _remote);
  }

  @Override
  public LocationRepositoryImpl get() {
    return create(_mapperProvider.get(), _remoteProvider.get());
  }
}
