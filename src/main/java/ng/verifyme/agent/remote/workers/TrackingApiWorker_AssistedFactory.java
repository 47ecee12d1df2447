/*
 * Creates TrackingApiWorker objects through the WorkerAssistedFactory contract. The caller
 * supplies the Context and WorkerParameters, and the ApolloClient comes from the held Provider.
 */
package ng.verifyme.agent.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


public final class TrackingApiWorker_AssistedFactory implements WorkerAssistedFactory<TrackingApiWorker> {
  private final Provider<ApolloClient> apolloClient;

  TrackingApiWorker_AssistedFactory(Provider<ApolloClient> apolloClient) {
    this.apolloClient = apolloClient;
  }

  @Override
  public TrackingApiWorker create(Context appContext, WorkerParameters params) {
    // get() runs on every create, so each worker takes whatever the Provider yields at that
    // moment.
    return new TrackingApiWorker(appContext, params, apolloClient.get());
  }
}
