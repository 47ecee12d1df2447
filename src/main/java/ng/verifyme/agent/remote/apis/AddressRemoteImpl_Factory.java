package ng.verifyme.agent.remote.apis;

import android.content.Context;

import com.google.gson.Gson;

import ng.verifyme.agent.remote.mappers.AddressMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.AddressRemoteImpl<br>
  */
public final class AddressRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<AddressMapper> _mapperProvider;

  private a_2<Context> _contextProvider;

  private a_2<Gson> _gsonProvider;

  public static AddressRemoteImpl create(x1.a_2 apolloClient, AddressMapper mapper,
      Context context, Gson gson) {
    return new AddressRemoteImpl(apolloClient, mapper, context, gson);
  }

  @Override
  public AddressRemoteImpl get() {
    // Providers are read left to right in constructor order: client, mapper, context, Gson. Each
    // call yields a new AddressRemoteImpl, and nothing is cached.
    return create(_apolloClientProvider.get(), _mapperProvider.get(), _contextProvider.get(), _gsonProvider.get());
  }
}
