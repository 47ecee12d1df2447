/*
 * Sets a BaseFragment's locationCache field to the given LocationCache, replacing any previous
 * value; passing null clears the field.
 */
package ng.verifyme.agent;

import ng.verifyme.agent.cache.tracking.LocationCache;

public final class FragmentLocationCacheInjector {

  public static void injectLocationCache(BaseFragment baseFragment, LocationCache locationCache) {
    baseFragment.locationCache = locationCache;
  }
}
