/*
 * Returns the fully qualified class name of AddressGalleryViewModel as a fixed string.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address;

 public final class AddressGalleryViewModelName 
{
  public static String name() {
    return "ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressGalleryViewModel";
  }}
