package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.BankMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.BankRemoteImpl<br>
  */
public final class BankRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<BankMapper> _mapperProvider;

  public static BankRemoteImpl create(x1.a_2 apolloClient, BankMapper mapper) {
    // Static so callers who hold both dependencies can build a BankRemoteImpl without any
    // provider.
    return new BankRemoteImpl(apolloClient, mapper);
  }

  @Override
  public BankRemoteImpl get() {
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
