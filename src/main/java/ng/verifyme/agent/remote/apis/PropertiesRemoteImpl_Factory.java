package ng.verifyme.agent.remote.apis;

import android.content.Context;

import com.google.gson.Gson;

import ng.verifyme.agent.remote.mappers.PropertyMapper;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.apis.PropertiesRemoteImpl<br>
  */
public final class PropertiesRemoteImpl_Factory implements a_2 {
  private a_2<x1.a_2> _apolloClientProvider;

  private a_2<PropertyMapper> _mapperProvider;

  private a_2<Context> _contextProvider;

  private a_2<Gson> _gsonProvider;

  public static PropertiesRemoteImpl create(x1.a_2 apolloClient, PropertyMapper mapper,
      Context context, Gson gson) {
    return new PropertiesRemoteImpl(apolloClient, mapper, context, gson);
  }

  @Override
  public PropertiesRemoteImpl get() {
    // Providers are queried left to right in constructor order: client, mapper, context, Gson.
    // Each call builds a new PropertiesRemoteImpl.
    return create(_apolloClientProvider.get(), _mapperProvider.get(), _contextProvider.get(), _gsonProvider.get());
  }
}
