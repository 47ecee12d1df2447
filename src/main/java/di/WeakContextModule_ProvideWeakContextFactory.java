package di;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Wraps the application context for LocationViewModel, which reads it through a WeakReference.
 */
public final class WeakContextModule_ProvideWeakContextFactory {
  public static WeakReference<Context> provideWeakContext(Context context) {
    return new WeakReference<>(context);
  }
}
