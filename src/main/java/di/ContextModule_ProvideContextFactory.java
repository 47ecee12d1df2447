package di;

import android.content.Context;

/**
 * Hands the application context to the graph (AppComponent's provider 3).
 */
public final class ContextModule_ProvideContextFactory {
  public static Context provideContext(Context context) {
    return context;
  }
}
