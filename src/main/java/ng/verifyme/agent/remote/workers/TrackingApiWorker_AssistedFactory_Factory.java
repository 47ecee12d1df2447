package ng.verifyme.agent.remote.workers;

import v9.a_2;

public final class TrackingApiWorker_AssistedFactory_Factory implements a_2 {
  private a_2<x1.a_2> apolloClientProvider;

  @Override
  public TrackingApiWorker_AssistedFactory get() {
    // Hands over the a_2 itself, not its value, so nothing is resolved here.
    return newInstance(apolloClientProvider);
  }

  public static TrackingApiWorker_AssistedFactory newInstance(
      a_2<x1.a_2> apolloClientProvider) {
    return new TrackingApiWorker_AssistedFactory(apolloClientProvider);
  }
}
