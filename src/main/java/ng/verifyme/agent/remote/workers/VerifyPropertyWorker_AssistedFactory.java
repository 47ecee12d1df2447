/*
 * Builds VerifyPropertyWorker objects for WorkManager. create takes the runtime Context and
 * WorkerParameters and adds an ApolloClient and a Gson, each pulled from its Provider at that
 * call.
 */
package ng.verifyme.agent.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import androidx.hilt.work.WorkerAssistedFactory;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


public final class VerifyPropertyWorker_AssistedFactory implements WorkerAssistedFactory<VerifyPropertyWorker> {
  private final Provider<ApolloClient> _apolloClient;

  private final Provider<Gson> _gson;

  /**
   * Package-private, so only classes in this package, such as the matching _Factory, can construct
   * it.
   */
  VerifyPropertyWorker_AssistedFactory(Provider<ApolloClient> _apolloClient,
      Provider<Gson> _gson) {
    this._apolloClient = _apolloClient;
    this._gson = _gson;
  }

  @Override
  public VerifyPropertyWorker create(Context appContext, WorkerParameters params) {
    // Both Providers are asked once per worker, the client first and then Gson.
    return new VerifyPropertyWorker(appContext, params, _apolloClient.get(), _gson.get());
  }
}
