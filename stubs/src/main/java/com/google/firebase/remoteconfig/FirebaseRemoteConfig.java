// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. There is no config server: values come from the in-app defaults set with
// setDefaultsAsync, fetching brings nothing new, and an unset key reads as the empty value.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
  private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final Context context;

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig(ActivityThread.currentApplication());
    }
    return instance;
  }

  /**
   * The settings are ignored in this stub, whereas Firebase applies them, for example the minimum
   * fetch interval.
   */
  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Reads a {@code <defaultsMap>} of {@code <entry><key/><value/></entry>} from res/xml. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> read = new HashMap<>();
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          value = parser.getText().trim();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            read.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    synchronized (defaults) {
      defaults.putAll(read);
    }
    return Tasks.forResult(null);
  }

  /** Succeeds with nothing fetched. */
  public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
    return Tasks.forResult(null);
  }

  /** Nothing fetched is ever waiting, so no new values become active. */
  public Task<Boolean> activate() {
    return Tasks.forResult(false);
  }

  /**
   * Nothing is fetched first, so this always completes with false; Firebase instead fetches from
   * its server and reports whether fetched values were activated.
   */
  public Task<Boolean> fetchAndActivate() {
    return activate();
  }

  public String getString(String key) {
    synchronized (defaults) {
      String value = defaults.get(key);
      return value == null ? "" : value;
    }
  }

  public boolean getBoolean(String key) {
    return TRUE.matcher(getString(key)).matches();
  }

  public long getLong(String key) {
    String value = getString(key);
    if (value.isEmpty()) {
      return 0L;
    }
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("[" + value + "] for " + key + " is not a long", e);
    }
  }

  public double getDouble(String key) {
    String value = getString(key);
    if (value.isEmpty()) {
      return 0.0;
    }
    try {
      return Double.parseDouble(value);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("[" + value + "] for " + key + " is not a double", e);
    }
  }
}
