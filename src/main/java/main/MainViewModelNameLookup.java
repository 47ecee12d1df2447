package main;

/**
 * The view model key AppComponent puts in its key set: the view model's fully qualified class name.
 */
public final class MainViewModelNameLookup {
  public static String provide() {
    return "ng.verifyme.agent.presentation.viewmodels.main.MainViewModel";
  }
}
