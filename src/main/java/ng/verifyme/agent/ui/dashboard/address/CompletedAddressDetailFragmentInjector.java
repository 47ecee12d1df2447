/*
 * HiltCompletedAddressDetailFragment casts its component to this to inject
 * CompletedAddressDetailFragment.
 */
package ng.verifyme.agent.ui.dashboard.address;

public interface CompletedAddressDetailFragmentInjector {
  void inject(CompletedAddressDetailFragment completedAddressDetailFragment);
}
