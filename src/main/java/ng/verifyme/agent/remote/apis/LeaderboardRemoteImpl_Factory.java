package ng.verifyme.agent.remote.apis;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.LeaderboardRemoteImpl<br>
  */
public final class LeaderboardRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  public static LeaderboardRemoteImpl create(x1.a_2 apolloClient) {
    return new LeaderboardRemoteImpl(apolloClient);
  }

  @Override
  public LeaderboardRemoteImpl get() {
    // Only the client is needed, and each call returns a new LeaderboardRemoteImpl.
    return create(_apolloClientProvider.get());
  }
}
