package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.UserMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.IdentityRemoteImpl<br>
  */
public final class IdentityRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<UserMapper> _userMapperProvider;

  public static IdentityRemoteImpl create(x1.a_2 apolloClient, UserMapper userMapper) {
    return new IdentityRemoteImpl(apolloClient, userMapper);
  }

  @Override
  public IdentityRemoteImpl get() {
    // Each call creates a separate IdentityRemoteImpl. Whether the two inputs are shared depends
    // on their providers.
    return create(_apolloClientProvider.get(), _userMapperProvider.get());
  }
}
