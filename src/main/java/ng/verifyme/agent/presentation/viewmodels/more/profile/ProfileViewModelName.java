/*
 * Returns the fully qualified class name of ProfileViewModel as a constant.
 */
package ng.verifyme.agent.presentation.viewmodels.more.profile;

 public final class ProfileViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel";
  }}
