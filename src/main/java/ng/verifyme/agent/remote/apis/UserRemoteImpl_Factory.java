/*
 * Supplies UserRemoteImpl objects through the javax.inject Provider contract. It holds an
 * ApolloClient provider and a UserMapper provider, the same pair that the auth and identity
 * factories take.
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.UserMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.UserRemoteImpl<br>
  */
public final class UserRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<UserMapper> _mapperProvider;

  public UserRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<UserMapper> _mapperProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static UserRemoteImpl create(ApolloClient apolloClient, UserMapper mapper) {
    return new UserRemoteImpl(apolloClient, mapper);
  }

  @Override
  public UserRemoteImpl get() {
    // Both providers are resolved on each call, and the result is always a new UserRemoteImpl
    // built by create().
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
