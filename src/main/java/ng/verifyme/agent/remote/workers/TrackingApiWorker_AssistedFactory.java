package ng.verifyme.agent.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import s0.b_2;

import v9.a_2;

public final class TrackingApiWorker_AssistedFactory implements b_2<TrackingApiWorker> {
  private final a_2<x1.a_2> apolloClient;

  TrackingApiWorker_AssistedFactory(a_2<x1.a_2> apolloClient) {
    this.apolloClient = apolloClient;
  }

  @Override
  public TrackingApiWorker a(Context appContext, WorkerParameters params) {
    // apolloClient.get() runs once per worker built; Context and params come from the caller each
    // time.
    return new TrackingApiWorker(appContext, params, apolloClient.get());
  }
}
