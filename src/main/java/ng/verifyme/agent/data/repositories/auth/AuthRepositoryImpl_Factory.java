/*
 * Builds an AuthRepositoryImpl from an AuthRemote, a UserCache from the user repository package
 * and a UserMapper. The constructor keeps one provider for each, and get pulls all three and
 * passes them to create, producing a new repository per call.
 */
package ng.verifyme.agent.data.repositories.auth;

import ng.verifyme.agent.data.mappers.UserMapper;
import ng.verifyme.agent.data.repositories.user.UserCache;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Provider<AuthRepositoryImpl> {

  private Provider<AuthRemote> _authRemoteProvider;

  private Provider<UserCache> _userCacheProvider;

  private Provider<UserMapper> _userMapperProvider;

  public AuthRepositoryImpl_Factory(
      Provider<AuthRemote> _authRemoteProvider,
      Provider<UserCache> _userCacheProvider,
      Provider<UserMapper> _userMapperProvider) {
    this._authRemoteProvider = _authRemoteProvider;
    this._userCacheProvider = _userCacheProvider;
    this._userMapperProvider = _userMapperProvider;
  }

  public static AuthRepositoryImpl create(final AuthRemote _authRemote, final UserCache _userCache,
      final UserMapper _userMapper) {
    // Order remote, cache, mapper matches the repository constructor.
    return new AuthRepositoryImpl(_authRemote, _userCache, _userMapper);
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call queries the remote provider first, then the cache and mapper providers, and wraps
    // their results in a new repository.
    return create(_authRemoteProvider.get(), _userCacheProvider.get(), _userMapperProvider.get());
  }
}
