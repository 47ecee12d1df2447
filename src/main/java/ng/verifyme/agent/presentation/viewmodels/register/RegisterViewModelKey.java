package ng.verifyme.agent.presentation.viewmodels.register;

import dagger.internal.Preconditions;

/**
  * This class supplies the name of the RegisterViewModel class.<br>
  */
public final class RegisterViewModelKey implements javax.inject.Provider<String> {
  /**
    * The name of the RegisterViewModel class, passed through {@code d_2.d}.<br>
    */
  public static String viewModelKey() {
    // Returns whatever d_2.d gives for the class name from RegisterViewModelName.
    return Preconditions.checkNotNullFromProvides(RegisterViewModelName.className());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
