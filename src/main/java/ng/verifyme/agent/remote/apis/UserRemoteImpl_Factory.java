package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.UserMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.UserRemoteImpl<br>
  */
public final class UserRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<UserMapper> _mapperProvider;

  public static UserRemoteImpl create(x1.a_2 apolloClient, UserMapper mapper) {
    return new UserRemoteImpl(apolloClient, mapper);
  }

  @Override
  public UserRemoteImpl get() {
    // Each call reads both providers and builds a separate UserRemoteImpl. Nothing is held between
    // calls.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
