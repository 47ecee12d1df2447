/*
 * Supplies LocationMapper objects through the javax.inject Provider contract. get() delegates to
 * newInstance(), so each call gives a separate mapper.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.LocationMapper<br>
  */
public final class LocationMapper_Factory implements Provider {
  @Override
  public LocationMapper get() {
    return newInstance();
  }

  public static LocationMapper newInstance() {
    return new LocationMapper();
  }

  /**
   * The holder class creates its single factory instance only when the holder is first loaded.
   */
  private static final class InstanceHolder {
    private static final LocationMapper_Factory INSTANCE = new LocationMapper_Factory();
  }
}
