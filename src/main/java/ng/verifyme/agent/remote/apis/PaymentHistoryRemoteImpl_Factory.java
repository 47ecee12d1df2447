/*
 * Supplies PaymentHistoryRemoteImpl objects through the javax.inject Provider contract by
 * combining an ApolloClient provider and a PaymentHistoryMapper provider.
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.PaymentHistoryMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.PaymentHistoryRemoteImpl<br>
  */
public final class PaymentHistoryRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _appoloClientProvider;

  private Provider<PaymentHistoryMapper> _mapperProvider;

  public PaymentHistoryRemoteImpl_Factory(
      Provider<ApolloClient> _appoloClientProvider,
      Provider<PaymentHistoryMapper> _mapperProvider) {
    // The providers are stored, not resolved, so no client or mapper is obtained until get() is
    // called.
    this._appoloClientProvider = _appoloClientProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static PaymentHistoryRemoteImpl create(ApolloClient appoloClient,
      PaymentHistoryMapper mapper) {
    return new PaymentHistoryRemoteImpl(appoloClient, mapper);
  }

  @Override
  public PaymentHistoryRemoteImpl get() {
    // Each call resolves both providers and returns a new PaymentHistoryRemoteImpl.
    return create(_appoloClientProvider.get(), _mapperProvider.get());
  }
}
