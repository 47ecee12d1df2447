package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.LocationMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.LocationRemoteImpl<br>
  */
public final class LocationRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<LocationMapper> _mapperProvider;

  public static LocationRemoteImpl create(x1.a_2 apolloClient, LocationMapper mapper) {
    return new LocationRemoteImpl(apolloClient, mapper);
  }

  @Override
  public LocationRemoteImpl get() {
    // get delegates to create, so both paths build LocationRemoteImpl the same way, with a new
    // instance on each call.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
