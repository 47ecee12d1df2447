package ng.verifyme.agent.data.repositories.notification;

import ng.verifyme.agent.data.mappers.NotificationMapper;

import v9.a_2;

public final class NotificationRepositoryImpl_Factory implements a_2<NotificationRepositoryImpl> {
  private a_2<NotificationCache> _cacheProvider;

  private a_2<NotificationRemote> _remoteProvider;

  private a_2<NotificationMapper> _mapperProvider;

  public static NotificationRepositoryImpl create(NotificationCache _cache,
      NotificationRemote _remote, NotificationMapper _mapper) {
    // The parameter order of cache, remote, then mapper must match the constructor. get() relies
    // on it and builds a new instance per call.
    return new NotificationRepositoryImpl(_cache, _remote, _mapper);
  }

  @Override
  public NotificationRepositoryImpl get() {
    return create(_cacheProvider.get(), _remoteProvider.get(), _mapperProvider.get());
  }
}
