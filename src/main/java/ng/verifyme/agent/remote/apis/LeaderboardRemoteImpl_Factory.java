/*
 * Supplies LeaderboardRemoteImpl objects through the javax.inject Provider contract. Only an
 * ApolloClient is needed, so get() resolves the single stored provider and hands it to create(),
 * giving a new instance per call.
 */
package ng.verifyme.agent.remote.apis;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.LeaderboardRemoteImpl<br>
  */
public final class LeaderboardRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  public LeaderboardRemoteImpl_Factory(Provider<ApolloClient> apolloClientProvider) {
    this._apolloClientProvider = apolloClientProvider;
  }

  public static LeaderboardRemoteImpl create(ApolloClient apolloClient) {
    return new LeaderboardRemoteImpl(apolloClient);
  }

  @Override
  public LeaderboardRemoteImpl get() {
    return create(_apolloClientProvider.get());
  }
}
