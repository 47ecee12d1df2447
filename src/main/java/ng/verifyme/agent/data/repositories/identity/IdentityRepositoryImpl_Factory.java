package ng.verifyme.agent.data.repositories.identity;

import ng.verifyme.agent.data.mappers.IdentityMapper;
import ng.verifyme.agent.data.repositories.user.UserCache;

import v9.a_2;

public final class IdentityRepositoryImpl_Factory implements a_2<IdentityRepositoryImpl> {
  private a_2<IdentityRemote> _remoteProvider;

  private a_2<UserCache> _userCacheProvider;

  private a_2<IdentityMapper> _mapperProvider;

  public static IdentityRepositoryImpl create(IdentityRemote _remote, UserCache _userCache,
      IdentityMapper _mapper) {
    return new IdentityRepositoryImpl(_remote, _userCache, _mapper);
  }

  @Override
  public IdentityRepositoryImpl get() {
    // Arguments follow the constructor order of remote, user cache, then mapper. Every call
    // returns a new instance built from current provider values.
    return create(_remoteProvider.get(), _userCacheProvider.get(), _mapperProvider.get());
  }
}
