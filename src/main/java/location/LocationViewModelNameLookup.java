package location;

/**
 * The view model key AppComponent puts in its key set: the view model's fully qualified class name.
 */
public final class LocationViewModelNameLookup {
  public static String provide() {
    return "ng.verifyme.agent.presentation.viewmodels.location.LocationViewModel";
  }
}
