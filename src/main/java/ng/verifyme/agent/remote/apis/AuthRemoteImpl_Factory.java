/*
 * Supplies AuthRemoteImpl objects through the javax.inject Provider contract. It pairs an
 * ApolloClient provider with a UserMapper provider, and get() resolves both on every call before
 * delegating to create().
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.UserMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.AuthRemoteImpl<br>
  */
public final class AuthRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<UserMapper> _userMapperProvider;

  public AuthRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<UserMapper> _userMapperProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._userMapperProvider = _userMapperProvider;
  }

  /**
   * This can be called directly with existing instances, bypassing the providers, and it passes
   * its arguments on without any checks.
   */
  public static AuthRemoteImpl create(ApolloClient apolloClient, UserMapper userMapper) {
    return new AuthRemoteImpl(apolloClient, userMapper);
  }

  @Override
  public AuthRemoteImpl get() {
    return create(_apolloClientProvider.get(), _userMapperProvider.get());
  }
}
