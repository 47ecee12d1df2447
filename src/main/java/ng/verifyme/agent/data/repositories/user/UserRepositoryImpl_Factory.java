/*
 * Supplies UserRepositoryImpl objects through the Provider contract by combining a UserCache, a
 * UserRemote and a UserMapper drawn from three stored providers; get resolves them, and create
 * calls the constructor.
 */
package ng.verifyme.agent.data.repositories.user;

import ng.verifyme.agent.data.mappers.UserMapper;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  private Provider<UserCache> _userCacheProvider;

  private Provider<UserRemote> _userRemoteProvider;

  private Provider<UserMapper> _userMapperProvider;

  public UserRepositoryImpl_Factory(
      Provider<UserCache> _userCacheProvider,
      Provider<UserRemote> _userRemoteProvider,
      Provider<UserMapper> _userMapperProvider) {
    this._userCacheProvider = _userCacheProvider;
    this._userRemoteProvider = _userRemoteProvider;
    this._userMapperProvider = _userMapperProvider;
  }

  public static UserRepositoryImpl create(UserCache _userCache, UserRemote _userRemote,
      UserMapper _userMapper) {
    return new UserRepositoryImpl(_userCache, _userRemote, _userMapper);
  }

  @Override
  public UserRepositoryImpl get() {
    // The cache, remote and mapper are fetched in constructor order, and each call returns a new
    // repository.
    return create(_userCacheProvider.get(), _userRemoteProvider.get(), _userMapperProvider.get());
  }
}
