/*
 * Supplies BankRemoteImpl objects through the javax.inject Provider contract. It holds an
 * ApolloClient provider and a BankMapper provider and combines their values in get().
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.BankMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.BankRemoteImpl<br>
  */
public final class BankRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<BankMapper> _mapperProvider;

  public BankRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<BankMapper> _mapperProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static BankRemoteImpl create(ApolloClient apolloClient, BankMapper mapper) {
    return new BankRemoteImpl(apolloClient, mapper);
  }

  @Override
  public BankRemoteImpl get() {
    // Both providers are resolved on each call, so each get() returns a new BankRemoteImpl rather
    // than a cached one.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
