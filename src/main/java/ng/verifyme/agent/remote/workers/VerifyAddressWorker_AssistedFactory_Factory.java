package ng.verifyme.agent.remote.workers;

import com.google.gson.Gson;

import v9.a_2;

public final class VerifyAddressWorker_AssistedFactory_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<Gson> _gsonProvider;

  @Override
  public VerifyAddressWorker_AssistedFactory get() {
    // Passes both a_2 objects unresolved; nothing is fetched until the assisted factory builds a
    // worker.
    return newInstance(_apolloClientProvider, _gsonProvider);
  }

  public static VerifyAddressWorker_AssistedFactory newInstance(
      a_2<x1.a_2> _apolloClientProvider, a_2<Gson> _gsonProvider) {
    return new VerifyAddressWorker_AssistedFactory(_apolloClientProvider, _gsonProvider);
  }
}
