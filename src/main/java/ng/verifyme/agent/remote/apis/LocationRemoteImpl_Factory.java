/*
 * Supplies LocationRemoteImpl objects through the javax.inject Provider contract. It keeps an
 * ApolloClient provider and a LocationMapper provider, both set once in the constructor.
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.LocationMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.LocationRemoteImpl<br>
  */
public final class LocationRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<LocationMapper> _mapperProvider;

  public LocationRemoteImpl_Factory(Provider<ApolloClient> apolloClientProvider, Provider<LocationMapper> mapperProvider) {
    this._apolloClientProvider = apolloClientProvider;
    this._mapperProvider = mapperProvider;
  }

  public static LocationRemoteImpl create(ApolloClient apolloClient, LocationMapper mapper) {
    return new LocationRemoteImpl(apolloClient, mapper);
  }

  @Override
  public LocationRemoteImpl get() {
    // Both providers are asked again on every call, and create() wraps the results in a new
    // LocationRemoteImpl.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
