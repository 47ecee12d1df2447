/*
 * Supplies LocationMapper objects, which take no arguments; both the static newLocationMapper and
 * the instance get construct a fresh mapper on every call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class LocationMapper_Factory implements Provider<LocationMapper> {
  public static LocationMapper newLocationMapper() {
    return new LocationMapper();
  }

  @Override
  public LocationMapper get() {
    return new LocationMapper();
  }

  private static final class InstanceHolder {
    private static final LocationMapper_Factory INSTANCE = new LocationMapper_Factory();
  }
}
