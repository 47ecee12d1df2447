/*
 * HiltBaseJobDetailFragment casts its component to this to inject BaseJobDetailFragment.
 */
package ng.verifyme.agent.ui.dashboard.address;

public interface BaseJobDetailFragmentInjector {
  void inject(BaseJobDetailFragment baseJobDetailFragment);
}
