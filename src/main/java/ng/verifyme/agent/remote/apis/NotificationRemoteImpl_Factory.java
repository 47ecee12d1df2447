/*
 * Supplies NotificationRemoteImpl objects through the javax.inject Provider contract. Two
 * providers, one for the ApolloClient and one for the NotificationMapper, are fixed at
 * construction and resolved each time get() runs.
 */
package ng.verifyme.agent.remote.apis;

import ng.verifyme.agent.remote.mappers.NotificationMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.NotificationRemoteImpl<br>
  */
public final class NotificationRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<NotificationMapper> _mapperProvider;

  public NotificationRemoteImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<NotificationMapper> mapperProvider) {
    this._apolloClientProvider = apolloClientProvider;
    this._mapperProvider = mapperProvider;
  }

  /**
   * This builds the remote directly from ready instances. get() routes through here too, so both
   * paths construct the object the same way.
   */
  public static NotificationRemoteImpl create(ApolloClient apolloClient,
      NotificationMapper mapper) {
    return new NotificationRemoteImpl(apolloClient, mapper);
  }

  @Override
  public NotificationRemoteImpl get() {
    return create(_apolloClientProvider.get(), _mapperProvider.get());
  }
}
