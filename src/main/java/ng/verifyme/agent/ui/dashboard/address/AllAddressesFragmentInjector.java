/*
 * HiltAllAddressesFragment casts its component to this to inject AllAddressesFragment.
 */
package ng.verifyme.agent.ui.dashboard.address;

public interface AllAddressesFragmentInjector {
  void inject(AllAddressesFragment allAddressesFragment);
}
