/*
 * HiltAddressVerificationFragment casts its component to this to inject
 * AddressVerificationFragment.
 */
package ng.verifyme.agent.ui.dashboard.address;

public interface AddressVerificationFragmentInjector {
  void inject(AddressVerificationFragment addressVerificationFragment);
}
