/*
 * Returns the fully qualified class name of MapViewModel as a constant.
 */
package ng.verifyme.agent.presentation.viewmodels.map;

 public final class MapViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.map.MapViewModel";
  }}
