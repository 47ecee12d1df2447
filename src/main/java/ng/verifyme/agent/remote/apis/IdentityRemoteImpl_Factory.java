/*
 * Supplies IdentityRemoteImpl objects through the javax.inject Provider contract. It takes the
 * same ApolloClient and UserMapper inputs as the auth factory, and get() resolves both providers
 * and delegates to create().
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.UserMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.IdentityRemoteImpl<br>
  */
public final class IdentityRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<UserMapper> _userMapperProvider;

  public IdentityRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<UserMapper> _userMapperProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._userMapperProvider = _userMapperProvider;
  }

  /**
   * This is the direct construction path that skips the providers and passes its two arguments
   * through unchanged.
   */
  public static IdentityRemoteImpl create(ApolloClient apolloClient, UserMapper userMapper) {
    return new IdentityRemoteImpl(apolloClient, userMapper);
  }

  @Override
  public IdentityRemoteImpl get() {
    return create(_apolloClientProvider.get(), _userMapperProvider.get());
  }
}
