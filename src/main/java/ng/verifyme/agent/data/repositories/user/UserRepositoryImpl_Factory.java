package ng.verifyme.agent.data.repositories.user;

import ng.verifyme.agent.data.mappers.UserMapper;

import v9.a_2;

public final class UserRepositoryImpl_Factory implements a_2<UserRepositoryImpl> {
  private a_2<UserCache> _userCacheProvider;

  private a_2<UserRemote> _userRemoteProvider;

  private a_2<UserMapper> _userMapperProvider;

  public static UserRepositoryImpl create(UserCache _userCache, UserRemote _userRemote,
      UserMapper _userMapper) {
    return new UserRepositoryImpl(_userCache, _userRemote, _userMapper);
  }

  @Override
  public UserRepositoryImpl get() {
    // Builds a new repository per call from the three providers, in the constructor's order of
    // cache, remote, mapper.
    return create(_userCacheProvider.get(), _userRemoteProvider.get(), _userMapperProvider.get());
  }
}
