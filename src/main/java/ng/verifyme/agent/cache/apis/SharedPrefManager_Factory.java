/*
 * Provider that builds a new SharedPrefManager from a Gson instance and a Context on each get
 * call. Both providers are queried only inside get. newInstance builds the same object from values
 * that are already resolved.
 */
package ng.verifyme.agent.cache.apis;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SharedPrefManager_Factory implements Provider {
  private  Provider<Gson>  gsonProvider;

  private  Provider<Context>  contextProvider;

  public SharedPrefManager_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static SharedPrefManager newInstance(Gson gson, Context context) {
    return new SharedPrefManager(gson, context);
  }

  @Override
   public SharedPrefManager get() {
    // Gson is fetched first, then the context, matching the constructor's order.
    return newInstance(
       gsonProvider.get(),
       contextProvider.get()
    );
  }
}
