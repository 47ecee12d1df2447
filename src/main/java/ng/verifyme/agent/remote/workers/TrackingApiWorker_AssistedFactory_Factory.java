/*
 * Supplies a TrackingApiWorker_AssistedFactory that wraps the given ApolloClient Provider. The
 * client is therefore resolved only later, each time that assisted factory creates a worker.
 */
package ng.verifyme.agent.remote.workers;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


public final class TrackingApiWorker_AssistedFactory_Factory implements Provider {
  private Provider<ApolloClient> apolloClientProvider;

  public TrackingApiWorker_AssistedFactory_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public TrackingApiWorker_AssistedFactory get() {
    // Hands over the Provider itself, not its value, so nothing is resolved here.
    return newInstance(apolloClientProvider);
  }

  /**
   * Can reach the package-private constructor because both classes sit in
   * ng.verifyme.agent.remote.workers.
   */
  public static TrackingApiWorker_AssistedFactory newInstance(
      Provider<ApolloClient> apolloClientProvider) {
    return new TrackingApiWorker_AssistedFactory(apolloClientProvider);
  }
}
