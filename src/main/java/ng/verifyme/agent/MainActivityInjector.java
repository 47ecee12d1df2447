/*
 * Static setters that each store one cache on its matching MainActivity field: journey, remote
 * config, tracking and user. Each one writes a single field directly with no checks, so the
 * setters can run in any order, and a repeated call overwrites the earlier value.
 */
package ng.verifyme.agent;

import ng.verifyme.agent.cache.config.RemoteConfigCache;
import ng.verifyme.agent.cache.tracking.TrackingCache;
import ng.verifyme.agent.cache.verification.JourneyCache;
import ng.verifyme.agent.data.repositories.user.UserCache;

public final class MainActivityInjector {

  public static void injectJourneyCache(MainActivity mainActivity, JourneyCache journeyCache) {
    mainActivity.journeyCache = journeyCache;
  }

  public static void injectRemoteConfigCache(MainActivity mainActivity,
      RemoteConfigCache remoteConfigCache) {
    mainActivity.remoteConfigCache = remoteConfigCache;
  }

  public static void injectTrackingCache(MainActivity mainActivity, TrackingCache trackingCache) {
    mainActivity.trackingCache = trackingCache;
  }

  public static void injectUserCache(MainActivity mainActivity, UserCache userCache) {
    mainActivity.userCache = userCache;
  }
}
