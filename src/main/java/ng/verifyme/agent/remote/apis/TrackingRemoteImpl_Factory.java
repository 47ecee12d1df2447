package ng.verifyme.agent.remote.apis;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.TrackingRemoteImpl<br>
  */
public final class TrackingRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  public static TrackingRemoteImpl create(x1.a_2 apolloClient) {
    return new TrackingRemoteImpl(apolloClient);
  }

  @Override
  public TrackingRemoteImpl get() {
    // Only the client is taken, and each call returns a new TrackingRemoteImpl.
    return create(_apolloClientProvider.get());
  }
}
