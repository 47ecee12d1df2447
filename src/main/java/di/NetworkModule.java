package di;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;

import ng.verifyme.agent.remote.service.AuthInterceptor;
import ng.verifyme.agent.remote.service.ServiceFactory;

/**
 * Builds the Apollo client every remote, AuthRemoteImpl and worker talks to the server through.
 */
public final class NetworkModule {
  public static ApolloClient provideApolloClient(AuthInterceptor authInterceptor, Context context) {
    return ServiceFactory.INSTANCE.createApolloClient(authInterceptor, context);
  }
}
