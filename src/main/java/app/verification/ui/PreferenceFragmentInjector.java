package app.verification.ui;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

public final class PreferenceFragmentInjector {

  /**
   * Writes JourneyDialogFragment.pref directly, so that field must not be private.
   */
  public static void injectSharedPrefManager(JourneyDialogFragment journeyDialogFragment,
      SharedPrefManager sharedPrefManager) {
    journeyDialogFragment.pref = sharedPrefManager;
  }
}
