/*
 * Looks up the system ConnectivityManager through the given context.
 */
package di;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The system ConnectivityManager that NetworkAvailabilityLiveData listens on.
 */
public final class ConnectivityModule_ProvideConnectivityManagerFactory {
  public static ConnectivityManager provideConnectivityManager(Context context) {
    // getSystemService returns Object, so the result has to be cast.
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
}
