/*
 * HiltBusinessAddressVerificationFragment casts its component to this to inject
 * BusinessAddressVerificationFragment.
 */
package ng.verifyme.agent.ui.dashboard.address;

public interface BusinessAddressVerificationFragmentInjector {
  void inject(BusinessAddressVerificationFragment businessAddressVerificationFragment);
}
