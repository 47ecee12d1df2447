/*
 * Builds VerifyAddressWorker objects for WorkManager. create takes the runtime Context and
 * WorkerParameters and pairs them with an ApolloClient and a Gson, each fetched from its Provider
 * at that call.
 */
package ng.verifyme.agent.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import androidx.hilt.work.WorkerAssistedFactory;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


public final class VerifyAddressWorker_AssistedFactory implements WorkerAssistedFactory<VerifyAddressWorker> {
  private final Provider<ApolloClient> _apolloClient;

  private final Provider<Gson> _gson;

  /**
   * Package-private, so only classes in this package, such as the matching _Factory, can construct
   * it.
   */
  VerifyAddressWorker_AssistedFactory(Provider<ApolloClient> _apolloClient,
      Provider<Gson> _gson) {
    this._apolloClient = _apolloClient;
    this._gson = _gson;
  }

  @Override
  public VerifyAddressWorker create(Context appContext, WorkerParameters params) {
    // Both get() calls run once per worker, the client first and Gson second.
    return new VerifyAddressWorker(appContext, params, _apolloClient.get(), _gson.get());
  }
}
