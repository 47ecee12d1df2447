/*
 * Supplies TrackingRemoteImpl objects through the javax.inject Provider contract. The one stored
 * ApolloClient provider is resolved on each get() and passed to create(), which callers that
 * already have a client may also call directly.
 */
package ng.verifyme.agent.remote.apis;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.TrackingRemoteImpl<br>
  */
public final class TrackingRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  public TrackingRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider) {
    this._apolloClientProvider = _apolloClientProvider;
  }

  public static TrackingRemoteImpl create(ApolloClient apolloClient) {
    return new TrackingRemoteImpl(apolloClient);
  }

  @Override
  public TrackingRemoteImpl get() {
    return create(_apolloClientProvider.get());
  }
}
