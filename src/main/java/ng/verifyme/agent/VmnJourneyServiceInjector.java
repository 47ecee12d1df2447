/*
 * Static setters that store four caches and a tracking use case on a VmnJourneyService, one field
 * per method. They do no checks and can run in any order; a later call replaces the earlier value.
 * The journey, location, remote config and tracking setters each write the field named after them.
 */
package ng.verifyme.agent;

import ng.verifyme.agent.cache.config.RemoteConfigCache;
import ng.verifyme.agent.cache.tracking.LocationCache;
import ng.verifyme.agent.cache.tracking.TrackingCache;
import ng.verifyme.agent.cache.verification.JourneyCache;

public final class VmnJourneyServiceInjector {

  public static void injectJourneyCache(VmnJourneyService vmnJourneyService,
      JourneyCache journeyCache) {
    vmnJourneyService.journeyCache = journeyCache;
  }

  public static void injectLocationCache(VmnJourneyService vmnJourneyService,
      LocationCache locationCache) {
    vmnJourneyService.locationCache = locationCache;
  }

  public static void injectRemoteConfigCache(VmnJourneyService vmnJourneyService,
      RemoteConfigCache remoteConfigCache) {
    vmnJourneyService.remoteConfigCache = remoteConfigCache;
  }

  public static void injectTrackingCache(VmnJourneyService vmnJourneyService,
      TrackingCache trackingCache) {
    vmnJourneyService.trackingCache = trackingCache;
  }

  /**
   * Assigns the given TrackingUseCase to the service's trackingUseCase field.
   */
  public static void injectConfigSource(VmnJourneyService vmnJourneyService,
      usecase.TrackingUseCase trackingUseCase) {
    vmnJourneyService.trackingUseCase = trackingUseCase;
  }
}
