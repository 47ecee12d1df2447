/*
 * Returns the fully qualified class name of MapNearByAddressViewModel.
 */
package ng.verifyme.agent.presentation.viewmodels.map;

 public final class MapNearByAddressViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.map.MapNearByAddressViewModel";
  }}
