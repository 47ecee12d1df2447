package ng.verifyme.agent.remote.service;

import ng.verifyme.agent.data.repositories.user.UserCache;
import ng.verifyme.agent.remote.apis.AuthRemoteImpl;

import v9.a_2;

public final class AuthInterceptor_Factory implements a_2 {
  private a_2<UserCache> _userCacheProvider;

  private a_2<AuthRemoteImpl> _authRequestProvider;

  @Override
  public AuthInterceptor get() {
    // UserCache is fetched now with get(), but the AuthRemoteImpl a_2 goes in unresolved, so none
    // is obtained here.
    return newInstance(_userCacheProvider.get(), _authRequestProvider);
  }

  public static AuthInterceptor newInstance(UserCache _userCache,
      a_2<AuthRemoteImpl> _authRequest) {
    return new AuthInterceptor(_userCache, _authRequest);
  }
}
