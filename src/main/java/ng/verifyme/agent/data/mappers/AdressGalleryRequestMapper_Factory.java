/*
 * Supplies AdressGalleryRequestMapper objects, which take no arguments; the static
 * newAdressGalleryRequestMapper and the instance get each construct a separate new mapper whenever
 * they are called.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class AdressGalleryRequestMapper_Factory implements Provider<AdressGalleryRequestMapper> {
  public static AdressGalleryRequestMapper newAdressGalleryRequestMapper() {
    return new AdressGalleryRequestMapper();
  }

  @Override
  public AdressGalleryRequestMapper get() {
    return new AdressGalleryRequestMapper();
  }

  private static final class InstanceHolder {
    private static final AdressGalleryRequestMapper_Factory INSTANCE = new AdressGalleryRequestMapper_Factory();
  }
}
