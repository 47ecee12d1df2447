package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.PropertyMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.PropertiesFlowRemoteImpl<br>
  */
public final class PropertiesFlowRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<PropertyMapper> _mapperProvider;

  public static PropertiesFlowRemoteImpl create(x1.a_2 apolloClient, PropertyMapper mapper) {
    return new PropertiesFlowRemoteImpl(apolloClient, mapper);
  }

  @Override
  public PropertiesFlowRemoteImpl get() {
    // Each call builds a new PropertiesFlowRemoteImpl from the client and mapper alone, with no
    // context or Gson.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
