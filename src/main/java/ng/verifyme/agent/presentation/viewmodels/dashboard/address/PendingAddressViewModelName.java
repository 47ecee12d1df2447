/*
 * Returns the fully qualified class name of PendingAddressViewModel as a fixed string.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address;

 public final class PendingAddressViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModel";
  }}
