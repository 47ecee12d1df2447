package ng.verifyme.agent.presentation.viewmodels.register;

import f9.d_2;

/**
  * This class supplies the name of the RegisterViewModel class.<br>
  */
public final class RegisterViewModelKey implements v9.a_2 {
  /**
    * The name of the RegisterViewModel class, passed through {@code d_2.d}.<br>
    */
  public static String viewModelKey() {
    // Returns whatever d_2.d gives for the class name from RegisterViewModelName.
    return d_2.d(RegisterViewModelName.className());
  }
}
