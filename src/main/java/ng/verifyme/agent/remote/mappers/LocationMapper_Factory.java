package ng.verifyme.agent.remote.mappers;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.mappers.LocationMapper<br>
  */
public final class LocationMapper_Factory implements a_2 {
  @Override
  public LocationMapper get() {
    return newInstance();
  }

  public static LocationMapper newInstance() {
    // There are no dependencies, so no providers are needed; every call builds a new
    // LocationMapper.
    return new LocationMapper();
  }

  private static final class InstanceHolder {
    private static final LocationMapper_Factory INSTANCE = new LocationMapper_Factory();
  }
}
