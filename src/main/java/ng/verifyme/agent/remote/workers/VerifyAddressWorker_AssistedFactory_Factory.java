/*
 * Produces VerifyAddressWorker_AssistedFactory instances that hold the ApolloClient and Gson
 * Providers unresolved. get() and the static newInstance both end at the same package-private
 * constructor. The static method serves callers that already have the two Providers and no factory
 * instance.
 */
package ng.verifyme.agent.remote.workers;

import com.google.gson.Gson;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


public final class VerifyAddressWorker_AssistedFactory_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<Gson> _gsonProvider;

  public VerifyAddressWorker_AssistedFactory_Factory(
      Provider<ApolloClient> _apolloClientProvider, Provider<Gson> _gsonProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._gsonProvider = _gsonProvider;
  }

  @Override
  public VerifyAddressWorker_AssistedFactory get() {
    // Passes both Provider objects unresolved; nothing is fetched until the assisted factory builds a
    // worker.
    return newInstance(_apolloClientProvider, _gsonProvider);
  }

  /**
   * Static, so it needs no factory object; it forwards both Providers in the same order the
   * constructor takes them.
   */
  public static VerifyAddressWorker_AssistedFactory newInstance(
      Provider<ApolloClient> _apolloClientProvider, Provider<Gson> _gsonProvider) {
    return new VerifyAddressWorker_AssistedFactory(_apolloClientProvider, _gsonProvider);
  }
}
