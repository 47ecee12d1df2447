package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.AddressGalleryMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.AddressGalleryRemoteImpl<br>
  */
public final class AddressGalleryRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<AddressGalleryMapper> _addressGalleryMapperProvider;

  public static AddressGalleryRemoteImpl create(x1.a_2 apolloClient,
      AddressGalleryMapper addressGalleryMapper) {
    // The argument order must follow the AddressGalleryRemoteImpl constructor: the client first,
    // then the mapper.
    return new AddressGalleryRemoteImpl(apolloClient, addressGalleryMapper);
  }

  @Override
  public AddressGalleryRemoteImpl get() {
    // Each call builds a fresh AddressGalleryRemoteImpl from the current provider values.
    return create(_apolloClientProvider.get(), _addressGalleryMapperProvider.get());
  }
}
