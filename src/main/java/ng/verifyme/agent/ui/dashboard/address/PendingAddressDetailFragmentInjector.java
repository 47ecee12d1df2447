/*
 * HiltPendingAddressDetailFragment casts its component to this to inject
 * PendingAddressDetailFragment.
 */
package ng.verifyme.agent.ui.dashboard.address;

public interface PendingAddressDetailFragmentInjector {
  void inject(PendingAddressDetailFragment pendingAddressDetailFragment);
}
