package ng.verifyme.agent.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

import v9.a_2;

public final class TrackingApiWorker_AssistedFactory implements WorkerAssistedFactory<TrackingApiWorker> {
  private final a_2<x1.a_2> apolloClient;

  TrackingApiWorker_AssistedFactory(a_2<x1.a_2> apolloClient) {
    this.apolloClient = apolloClient;
  }

  @Override
  public TrackingApiWorker create(Context appContext, WorkerParameters params) {
    // apolloClient.get() runs once per worker built; Context and params come from the caller each
    // time.
    return new TrackingApiWorker(appContext, params, apolloClient.get());
  }
}
