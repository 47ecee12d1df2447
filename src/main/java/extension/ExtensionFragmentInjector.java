package extension;

import app.verification.ui.JourneyDialogFragment;

/**
 * The fragment component's entry for JourneyDialogFragment, which gets only a SharedPrefManager.
 */
public interface ExtensionFragmentInjector {
  void inject(JourneyDialogFragment journeyDialogFragment);
}
