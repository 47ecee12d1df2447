/*
 * Supplies AddressFlowRemoteImpl objects through the javax.inject Provider contract. The
 * constructor keeps the two dependency providers, and get() resolves them and passes the results
 * to create().
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.AddressMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.AddressFlowRemoteImpl<br>
  */
public final class AddressFlowRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<AddressMapper> _mapperProvider;

  public AddressFlowRemoteImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<AddressMapper> mapperProvider) {
    this._apolloClientProvider = apolloClientProvider;
    this._mapperProvider = mapperProvider;
  }

  public static AddressFlowRemoteImpl create(ApolloClient apolloClient, AddressMapper mapper) {
    return new AddressFlowRemoteImpl(apolloClient, mapper);
  }

  @Override
  public AddressFlowRemoteImpl get() {
    // The providers are queried on each call, client first and mapper second, so every get()
    // yields a new AddressFlowRemoteImpl.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
