/*
 * Returns the fully qualified class name of AddressViewModel as a constant.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address;

 public final class AddressViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressViewModel";
  }}
