/*
 * Supplies AddressGalleryRemoteImpl objects through the javax.inject Provider contract. It stores
 * a client provider and a gallery mapper provider at construction and resolves both each time
 * get() is called.
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.AddressGalleryMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.AddressGalleryRemoteImpl<br>
  */
public final class AddressGalleryRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<AddressGalleryMapper> _addressGalleryMapperProvider;

  public AddressGalleryRemoteImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<AddressGalleryMapper> addressGalleryMapperProvider) {
    this._apolloClientProvider = apolloClientProvider;
    this._addressGalleryMapperProvider = addressGalleryMapperProvider;
  }

  /**
   * This is the static path for callers that already hold a client and a mapper. get() also goes
   * through here, so a change to the constructor's arguments is made in this one place.
   */
  public static AddressGalleryRemoteImpl create(ApolloClient apolloClient,
      AddressGalleryMapper addressGalleryMapper) {
    return new AddressGalleryRemoteImpl(apolloClient, addressGalleryMapper);
  }

  @Override
  public AddressGalleryRemoteImpl get() {
    return create(_apolloClientProvider.get(), _addressGalleryMapperProvider.get());
  }
}
