package ng.verifyme.agent.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import s0.b_2;

import v9.a_2;

public final class VerifyAddressWorker_AssistedFactory implements b_2<VerifyAddressWorker> {
  private final a_2<x1.a_2> _apolloClient;

  private final a_2<Gson> _gson;

  VerifyAddressWorker_AssistedFactory(a_2<x1.a_2> _apolloClient,
      a_2<Gson> _gson) {
    this._apolloClient = _apolloClient;
    this._gson = _gson;
  }

  @Override
  public VerifyAddressWorker a(Context appContext, WorkerParameters params) {
    // Both get() calls run for every worker built, in this order; Context and params are supplied
    // per call.
    return new VerifyAddressWorker(appContext, params, _apolloClient.get(), _gson.get());
  }
}
