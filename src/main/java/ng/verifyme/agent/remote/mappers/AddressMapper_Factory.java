/*
 * Supplies AddressMapper objects through the javax.inject Provider contract with no dependencies,
 * and both get() and newInstance() return a newly built mapper on every call.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.AddressMapper<br>
  */
public final class AddressMapper_Factory implements Provider {
  @Override
  public AddressMapper get() {
    return newInstance();
  }

  public static AddressMapper newInstance() {
    return new AddressMapper();
  }

  private static final class InstanceHolder {
    private static final AddressMapper_Factory INSTANCE = new AddressMapper_Factory();
  }
}
