package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.PayoutMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.PayoutRemoteImpl<br>
  */
public final class PayoutRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<PayoutMapper> _mapperProvider;

  public static PayoutRemoteImpl create(x1.a_2 apolloClient, PayoutMapper mapper) {
    return new PayoutRemoteImpl(apolloClient, mapper);
  }

  @Override
  public PayoutRemoteImpl get() {
    // Two calls give two PayoutRemoteImpl instances, and each is built from fresh provider
    // lookups.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
