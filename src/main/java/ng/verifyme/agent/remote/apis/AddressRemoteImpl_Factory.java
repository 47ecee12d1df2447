/*
 * Supplies AddressRemoteImpl objects through the javax.inject Provider contract. Unlike the
 * mapper-only factories, it also carries an Android Context provider and a Gson provider, and
 * get() resolves all four and forwards them to create().
 */
package ng.verifyme.agent.remote.apis;

import android.content.Context;

import com.google.gson.Gson;

import ng.verifyme.agent.remote.mappers.AddressMapper;
import com.apollographql.apollo.ApolloClient;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.apis.AddressRemoteImpl<br>
  */
public final class AddressRemoteImpl_Factory implements Provider {
  private Provider<ApolloClient> _apolloClientProvider;

  private Provider<AddressMapper> _mapperProvider;

  private Provider<Context> _contextProvider;

  private Provider<Gson> _gsonProvider;

  /**
   * The parameter order matches the argument order of get() and create(): client, mapper, context,
   * Gson.
   */
  public AddressRemoteImpl_Factory(
      Provider<ApolloClient> _apolloClientProvider,
      Provider<AddressMapper> _mapperProvider,
      Provider<Context> _contextProvider,
      Provider<Gson> _gsonProvider) {
    this._apolloClientProvider = _apolloClientProvider;
    this._mapperProvider = _mapperProvider;
    this._contextProvider = _contextProvider;
    this._gsonProvider = _gsonProvider;
  }

  public static AddressRemoteImpl create(ApolloClient apolloClient, AddressMapper mapper,
      Context context, Gson gson) {
    return new AddressRemoteImpl(apolloClient, mapper, context, gson);
  }

  @Override
  public AddressRemoteImpl get() {
    // Each call resolves the four providers again and returns a new AddressRemoteImpl.
    return create(_apolloClientProvider.get(), _mapperProvider.get(), _contextProvider.get(), _gsonProvider.get());
  }
}
