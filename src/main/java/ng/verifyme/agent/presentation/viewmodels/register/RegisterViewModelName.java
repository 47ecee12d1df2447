package ng.verifyme.agent.presentation.viewmodels.register;

/**
  * This class contains the full name of the ViewModel class.<br>
  */
public final class RegisterViewModelName {
  /**
    * The full name of the ViewModel class.<br>
    */
  public static String className() {
    // The string must match the RegisterViewModel class's package and simple name exactly.
    return "ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel";
  }
}
