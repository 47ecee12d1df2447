/*
 * Returns the fully qualified class name of BusinessAddressViewModel as a fixed string.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address;

 public final class BusinessAddressViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.dashboard.address.BusinessAddressViewModel";
  }}
