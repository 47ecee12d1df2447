package ng.verifyme.agent.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import s0.b_2;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


public final class TrackingApiWorker_AssistedFactory implements b_2<TrackingApiWorker> {
  private final Provider<ApolloClient> apolloClient;

  TrackingApiWorker_AssistedFactory(Provider<ApolloClient> apolloClient) {
    this.apolloClient = apolloClient;
  }

  @Override
  public TrackingApiWorker a(Context appContext, WorkerParameters params) {
    // apolloClient.get() runs once per worker built; Context and params come from the caller each
    // time.
    return new TrackingApiWorker(appContext, params, apolloClient.get());
  }
}
