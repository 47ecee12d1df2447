package feature;

import sd.HelpContentPage;

/**
 * The fragment component's entry for HelpContentPage, which gets only a leaderboard cache.
 */
public interface FeatureFragmentInjector {
  void inject(HelpContentPage helpContentPage);
}
