/*
 * Returns the fully qualified class name of PropertyViewModel as a constant.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.property;

 public final class PropertyViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.dashboard.property.PropertyViewModel";
  }}
