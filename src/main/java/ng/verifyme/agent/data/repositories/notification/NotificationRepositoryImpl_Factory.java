/*
 * Supplies NotificationRepositoryImpl objects through the Provider contract: get reads a cache, a
 * remote source and a mapper from its three providers, and create passes them to the constructor
 * in that order.
 */
package ng.verifyme.agent.data.repositories.notification;

import ng.verifyme.agent.data.mappers.NotificationMapper;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Provider<NotificationRepositoryImpl> {
  private Provider<NotificationCache> _cacheProvider;

  private Provider<NotificationRemote> _remoteProvider;

  private Provider<NotificationMapper> _mapperProvider;

  public NotificationRepositoryImpl_Factory(Provider<NotificationCache> _cacheProvider,
      Provider<NotificationRemote> _remoteProvider, Provider<NotificationMapper> _mapperProvider) {
    this._cacheProvider = _cacheProvider;
    this._remoteProvider = _remoteProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static NotificationRepositoryImpl create(NotificationCache _cache,
      NotificationRemote _remote, NotificationMapper _mapper) {
    return new NotificationRepositoryImpl(_cache, _remote, _mapper);
  }

  @Override
  public NotificationRepositoryImpl get() {
    // The providers are queried anew on each call, and a new repository is built every time.
    return create(_cacheProvider.get(), _remoteProvider.get(), _mapperProvider.get());
  }
}
