/*
 * Supplies PropertiesRemoteImpl objects through the javax.inject Provider contract. It stores
 * providers for an ApolloClient, a PropertyMapper, an Android Context and a Gson instance, and
 * get() resolves all four in that order and hands them to create().
 */
package ng.verifyme.agent.remote.apis;

import android.content.Context;

import com.google.gson.Gson;

import ng.verifyme.agent.remote.mappers.PropertyMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.PropertiesRemoteImpl<br>
  */
public final class PropertiesRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<PropertyMapper> _mapperProvider;

  private Provider<Context> _contextProvider;

  private Provider<Gson> _gsonProvider;

  /**
   * The arguments arrive in the order client, mapper, context, Gson, which is the order that
   * create() and the PropertiesRemoteImpl constructor call expect.
   */
  public PropertiesRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<PropertyMapper> _mapperProvider,
      Provider<Context> _contextProvider,
      Provider<Gson> _gsonProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._mapperProvider = _mapperProvider;
    this._contextProvider = _contextProvider;
    this._gsonProvider = _gsonProvider;
  }

  public static PropertiesRemoteImpl create(ApolloClient apolloClient, PropertyMapper mapper,
      Context context, Gson gson) {
    return new PropertiesRemoteImpl(apolloClient, mapper, context, gson);
  }

  @Override
  public PropertiesRemoteImpl get() {
    // Every call builds a new instance from freshly resolved providers.
    return create(_apolloClientProvider.get(), _mapperProvider.get(), _contextProvider.get(), _gsonProvider.get());
  }
}
