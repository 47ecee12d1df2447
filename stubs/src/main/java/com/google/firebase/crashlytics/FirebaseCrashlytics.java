/*
 * Stand-in for FirebaseCrashlytics of firebase-crashlytics, which no registry serves. A crash-report
 * service is not rebuilt: recorded exceptions go to the Android log only.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Log.i("FirebaseCrashlytics", message);
  }

  public void recordException(Throwable throwable) {
    Log.w("FirebaseCrashlytics", "recorded exception", throwable);
  }
}
