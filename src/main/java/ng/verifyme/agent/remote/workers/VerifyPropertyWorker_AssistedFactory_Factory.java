/*
 * Produces VerifyPropertyWorker_AssistedFactory instances that keep the ApolloClient and Gson
 * Providers unresolved. Both get() and the static newInstance lead to the same package-private
 * constructor. The static method suits callers that already hold the two Providers but no factory
 * instance.
 */
package ng.verifyme.agent.remote.workers;

import com.google.gson.Gson;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


public final class VerifyPropertyWorker_AssistedFactory_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<Gson> _gsonProvider;

  public VerifyPropertyWorker_AssistedFactory_Factory(
      Provider<ApolloClient> _apolloClientProvider, Provider<Gson> _gsonProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._gsonProvider = _gsonProvider;
  }

  @Override
  public VerifyPropertyWorker_AssistedFactory get() {
    // Passes both Provider objects unresolved; nothing is fetched until the assisted factory builds a
    // worker.
    return newInstance(_apolloClientProvider, _gsonProvider);
  }

  /**
   * Static, so it needs no factory object; it forwards the client Provider first and the Gson
   * Provider second, as the constructor expects.
   */
  public static VerifyPropertyWorker_AssistedFactory newInstance(
      Provider<ApolloClient> _apolloClientProvider, Provider<Gson> _gsonProvider) {
    return new VerifyPropertyWorker_AssistedFactory(_apolloClientProvider, _gsonProvider);
  }
}
