/*
 * Supplies AddressGalleryMapper objects through the javax.inject Provider contract. The mapper
 * needs no dependencies, so get() just calls newInstance(), which returns a new mapper each time.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.AddressGalleryMapper<br>
  */
public final class AddressGalleryMapper_Factory implements Provider {
  @Override
  public AddressGalleryMapper get() {
    return newInstance();
  }

  public static AddressGalleryMapper newInstance() {
    return new AddressGalleryMapper();
  }

  private static final class InstanceHolder {
    private static final AddressGalleryMapper_Factory INSTANCE = new AddressGalleryMapper_Factory();
  }
}
