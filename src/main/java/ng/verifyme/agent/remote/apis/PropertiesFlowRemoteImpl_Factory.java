/*
 * Supplies PropertiesFlowRemoteImpl objects through the javax.inject Provider contract. It takes
 * the same PropertyMapper type as the properties factory but no Context or Gson, only a client and
 * a mapper resolved in get().
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.PropertyMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.PropertiesFlowRemoteImpl<br>
  */
public final class PropertiesFlowRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<PropertyMapper> _mapperProvider;

  public PropertiesFlowRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<PropertyMapper> _mapperProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static PropertiesFlowRemoteImpl create(ApolloClient apolloClient, PropertyMapper mapper) {
    return new PropertiesFlowRemoteImpl(apolloClient, mapper);
  }

  @Override
  public PropertiesFlowRemoteImpl get() {
    // The providers are resolved on every call, so nothing is cached here and each get() returns a
    // new instance.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
