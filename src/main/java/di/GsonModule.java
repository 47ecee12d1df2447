package di;

import com.google.gson.Gson;

/**
 * The Gson the caches, remotes and workers share (AppComponent keeps one through SingleCheck).
 */
public final class GsonModule {
  public static Gson provideGson() {
    return new Gson();
  }
}
