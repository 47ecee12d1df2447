/*
 * Declares the callback through which a fragment component injects a BaseFragment.
 */
package ng.verifyme.agent;

public interface FragmentInjector {
  void injectFragment(BaseFragment baseFragment);
}
