package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.NotificationMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.NotificationRemoteImpl<br>
  */
public final class NotificationRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<NotificationMapper> _mapperProvider;

  public static NotificationRemoteImpl create(x1.a_2 apolloClient,
      NotificationMapper mapper) {
    // The argument order must follow NotificationRemoteImpl's constructor: the client first, then
    // the mapper.
    return new NotificationRemoteImpl(apolloClient, mapper);
  }

  @Override
  public NotificationRemoteImpl get() {
    // Each call reads both providers and returns a new NotificationRemoteImpl.
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
