package ng.verifyme.agent.presentation.viewmodels.splash;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class SplashViewModelNameLookup implements Provider<String> {
  public static String provide() {
    // Fully qualified view model name, the key of its factory in the view model map.
    return Preconditions.checkNotNullFromProvides("ng.verifyme.agent.presentation.viewmodels.splash.SplashViewModel");
  }

  @Override
  public String get() {
    return provide();
  }
}
