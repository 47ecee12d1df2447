/*
 * Supplies AddressMapper objects, which take no arguments; both the static newAddressMapper and
 * the instance get construct a fresh mapper on every call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class AddressMapper_Factory implements Provider<AddressMapper> {
  public static AddressMapper newAddressMapper() {
    return new AddressMapper();
  }

  @Override
  public AddressMapper get() {
    return new AddressMapper();
  }

  private static final class InstanceHolder {
    private static final AddressMapper_Factory INSTANCE = new AddressMapper_Factory();
  }
}
