package forgotpassword;

/**
 * The view model key AppComponent puts in its key set: the view model's fully qualified class name.
 */
public final class ForgotPasswordViewModelNameLookup {
  public static String provide() {
    return "ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel";
  }
}
