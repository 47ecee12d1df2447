package ng.verifyme.agent.data.mappers;

import v9.a_2;

public final class AddressGalleryMappers_Factory implements a_2<AddressGalleryMappers> {
  public static AddressGalleryMappers newAddressGalleryMappers() {
    return new AddressGalleryMappers();
  }

  @Override
  public AddressGalleryMappers get() {
    // Constructs a new mapper per call, the same as the static helper above does.
    return new AddressGalleryMappers();
  }

  private static final class InstanceHolder {
    private static final AddressGalleryMappers_Factory INSTANCE = new AddressGalleryMappers_Factory();
  }
}
