/*
 * Supplies PayoutRemoteImpl objects through the javax.inject Provider contract. It holds an
 * ApolloClient provider and a PayoutMapper provider, and get() resolves them and forwards the
 * results to create().
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.PayoutMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.PayoutRemoteImpl<br>
  */
public final class PayoutRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<PayoutMapper> _mapperProvider;

  public PayoutRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<PayoutMapper> _mapperProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._mapperProvider = _mapperProvider;
  }

  /**
   * This can be used without the providers when the caller already has a client and a mapper, and
   * each call makes a new PayoutRemoteImpl.
   */
  public static PayoutRemoteImpl create(ApolloClient apolloClient, PayoutMapper mapper) {
    return new PayoutRemoteImpl(apolloClient, mapper);
  }

  @Override
  public PayoutRemoteImpl get() {
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
