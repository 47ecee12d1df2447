/*
 * Supplies AddressGalleryMappers objects, which take no arguments; both the static
 * newAddressGalleryMappers and the instance get construct a fresh object on every call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class AddressGalleryMappers_Factory implements Provider<AddressGalleryMappers> {
  public static AddressGalleryMappers newAddressGalleryMappers() {
    return new AddressGalleryMappers();
  }

  @Override
  public AddressGalleryMappers get() {
    return new AddressGalleryMappers();
  }

  private static final class InstanceHolder {
    private static final AddressGalleryMappers_Factory INSTANCE = new AddressGalleryMappers_Factory();
  }
}
