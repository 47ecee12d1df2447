package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.PaymentHistoryMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.PaymentHistoryRemoteImpl<br>
  */
public final class PaymentHistoryRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _appoloClientProvider;

  private a_2<PaymentHistoryMapper> _mapperProvider;

  public static PaymentHistoryRemoteImpl create(x1.a_2 appoloClient,
      PaymentHistoryMapper mapper) {
    return new PaymentHistoryRemoteImpl(appoloClient, mapper);
  }

  @Override
  public PaymentHistoryRemoteImpl get() {
    // Each call reads _appoloClientProvider and _mapperProvider, then returns a new
    // PaymentHistoryRemoteImpl built from both.
    return create(_appoloClientProvider.get(), _mapperProvider.get());
  }
}
