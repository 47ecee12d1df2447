/*
 * HiltAddressFragment casts its component to this to inject AddressFragment.
 */
package ng.verifyme.agent.ui.dashboard.address;

public interface AddressFragmentInjector {
  void inject(AddressFragment addressFragment);
}
