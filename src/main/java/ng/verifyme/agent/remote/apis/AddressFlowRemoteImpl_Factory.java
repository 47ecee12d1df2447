package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.AddressMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.AddressFlowRemoteImpl<br>
  */
public final class AddressFlowRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<AddressMapper> _mapperProvider;

  /**
   * Static so callers who already hold both dependencies can build an AddressFlowRemoteImpl
   * without providers.
   */
  public static AddressFlowRemoteImpl create(x1.a_2 apolloClient, AddressMapper mapper) {
    return new AddressFlowRemoteImpl(apolloClient, mapper);
  }

  @Override
  public AddressFlowRemoteImpl get() {
    // Each call reads both providers again and builds a new AddressFlowRemoteImpl; nothing is
    // cached here.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
