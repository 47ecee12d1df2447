/*
 * Supplies IdentityRepositoryImpl objects through the Provider contract by combining a remote
 * source, the user cache and a mapper taken from three stored providers.
 */
package ng.verifyme.agent.data.repositories.identity;

import ng.verifyme.agent.data.mappers.IdentityMapper;
import ng.verifyme.agent.data.repositories.user.UserCache;

import javax.inject.Provider;

public final class IdentityRepositoryImpl_Factory implements Provider<IdentityRepositoryImpl> {
  private Provider<IdentityRemote> _remoteProvider;

  private Provider<UserCache> _userCacheProvider;

  private Provider<IdentityMapper> _mapperProvider;

  public IdentityRepositoryImpl_Factory(Provider<IdentityRemote> _remoteProvider,
      Provider<UserCache> _userCacheProvider, Provider<IdentityMapper> _mapperProvider) {
    this._remoteProvider = _remoteProvider;
    this._userCacheProvider = _userCacheProvider;
    this._mapperProvider = _mapperProvider;
  }

  /**
   * Argument order must match the IdentityRepositoryImpl constructor: remote, user cache, mapper.
   */
  public static IdentityRepositoryImpl create(IdentityRemote _remote, UserCache _userCache,
      IdentityMapper _mapper) {
    return new IdentityRepositoryImpl(_remote, _userCache, _mapper);
  }

  @Override
  public IdentityRepositoryImpl get() {
    // Every call constructs a new repository, so sharing one instance is left to whoever holds
    // this factory.
    return create(_remoteProvider.get(), _userCacheProvider.get(), _mapperProvider.get());
  }
}
