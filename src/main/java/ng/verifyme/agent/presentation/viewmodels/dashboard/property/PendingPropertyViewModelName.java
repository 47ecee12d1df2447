/*
 * Returns the fully qualified class name of PendingPropertyViewModel as a fixed string.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.property;

 public final class PendingPropertyViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.dashboard.property.PendingPropertyViewModel";
  }}
