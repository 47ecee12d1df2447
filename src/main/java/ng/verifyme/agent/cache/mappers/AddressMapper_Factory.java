package ng.verifyme.agent.cache.mappers;

import v9.a_2;

public final class AddressMapper_Factory implements a_2<AddressMapper> {
  public static AddressMapper newAddressMapper() {
    return new AddressMapper();
  }

  @Override
  public AddressMapper get() {
    // Returns a fresh mapper on every call; no instance is handed out twice.
    return new AddressMapper();
  }

  private static final class InstanceHolder {
    private static final AddressMapper_Factory INSTANCE = new AddressMapper_Factory();
  }
}
