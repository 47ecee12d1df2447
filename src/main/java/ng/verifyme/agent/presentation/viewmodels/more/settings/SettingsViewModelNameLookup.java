package ng.verifyme.agent.presentation.viewmodels.more.settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class SettingsViewModelNameLookup implements Provider<String> {
  public static String provide() {
    // Fully qualified view model name, the key of its factory in the view model map.
    return Preconditions.checkNotNullFromProvides("ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModel");
  }

  @Override
  public String get() {
    return provide();
  }
}
