/*
 * Builds AuthInterceptor instances from two injected Provider objects. get() resolves the
 * UserCache right away but passes the AuthRemoteImpl Provider along unresolved. The static
 * newInstance lets a caller that already holds those two values build an interceptor directly.
 */
package ng.verifyme.agent.remote.service;

import ng.verifyme.agent.data.repositories.user.UserCache;
import ng.verifyme.agent.remote.apis.AuthRemoteImpl;
import javax.inject.Provider;


public final class AuthInterceptor_Factory implements Provider {
  private Provider<UserCache> _userCacheProvider;

  /**
   * Stays a Provider all the way into AuthInterceptor, so this factory itself never obtains an
   * AuthRemoteImpl.
   */
  private Provider<AuthRemoteImpl> _authRequestProvider;

  public AuthInterceptor_Factory(Provider<UserCache> _userCacheProvider,
      Provider<AuthRemoteImpl> _authRequestProvider) {
    this._userCacheProvider = _userCacheProvider;
    this._authRequestProvider = _authRequestProvider;
  }

  @Override
  public AuthInterceptor get() {
    // UserCache is fetched now with get(), but the AuthRemoteImpl Provider goes in unresolved, so none
    // is obtained here.
    return newInstance(_userCacheProvider.get(), _authRequestProvider);
  }

  public static AuthInterceptor newInstance(UserCache _userCache,
      Provider<AuthRemoteImpl> _authRequest) {
    return new AuthInterceptor(_userCache, _authRequest);
  }
}
