/*
 * Builds an AddressGalleryRepositoryImpl from three collaborators: a remote source, a mapper and a
 * request mapper. The constructor stores one provider for each, and get pulls a value from all
 * three before delegating to create, which calls the repository constructor directly.
 */
package ng.verifyme.agent.data.repositories.address;

import ng.verifyme.agent.data.mappers.AddressGalleryMappers;
import ng.verifyme.agent.data.mappers.AdressGalleryRequestMapper;

import javax.inject.Provider;

public final class AddressGalleryRepositoryImpl_Factory implements Provider<AddressGalleryRepositoryImpl> {

  /**
   * Source of the remote collaborator, read afresh by every get.
   */
  private Provider<AddressGalleryRemote> _addressGalleryRemoteProvider;

  private Provider<AddressGalleryMappers> _addressGalleryMapperProvider;

  /**
   * Source of the request mapper; its type keeps the single-d spelling used by that class.
   */
  private Provider<AdressGalleryRequestMapper> _addressGalleryRequestMapperProvider;

  public AddressGalleryRepositoryImpl_Factory(
      Provider<AddressGalleryRemote> _addressGalleryRemoteProvider,
      Provider<AddressGalleryMappers> _addressGalleryMapperProvider,
      Provider<AdressGalleryRequestMapper> _addressGalleryRequestMapperProvider) {
    this._addressGalleryRemoteProvider = _addressGalleryRemoteProvider;
    this._addressGalleryMapperProvider = _addressGalleryMapperProvider;
    this._addressGalleryRequestMapperProvider = _addressGalleryRequestMapperProvider;
  }

  public static AddressGalleryRepositoryImpl create(final AddressGalleryRemote _addressGalleryRemote,
      final AddressGalleryMappers _addressGalleryMapper,
      final AdressGalleryRequestMapper _addressGalleryRequestMapper) {
    // Argument order here is remote, mapper, request mapper; swapping the two mapper arguments
    // would not compile because their types differ.
    return new AddressGalleryRepositoryImpl(_addressGalleryRemote, _addressGalleryMapper, _addressGalleryRequestMapper);
  }

  @Override
  public AddressGalleryRepositoryImpl get() {
    // Providers are queried left to right, remote first, so any failure in an earlier provider
    // stops later ones from being asked.
    return create(_addressGalleryRemoteProvider.get(), _addressGalleryMapperProvider.get(), _addressGalleryRequestMapperProvider.get());
  }
}
