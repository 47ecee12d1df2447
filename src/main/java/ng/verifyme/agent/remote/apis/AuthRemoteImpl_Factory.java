package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.UserMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.AuthRemoteImpl<br>
  */
public final class AuthRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<UserMapper> _userMapperProvider;

  public static AuthRemoteImpl create(x1.a_2 apolloClient, UserMapper userMapper) {
    return new AuthRemoteImpl(apolloClient, userMapper);
  }

  @Override
  public AuthRemoteImpl get() {
    // Each call makes a new AuthRemoteImpl, and the client and mapper come from their providers
    // every time.
    return create(_apolloClientProvider.get(), _userMapperProvider.get());
  }
}
