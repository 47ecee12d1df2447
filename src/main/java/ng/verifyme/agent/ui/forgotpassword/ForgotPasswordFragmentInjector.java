/*
 * ForgotPasswordBaseFragment.inject() casts its component to this and calls inject once.
 */
package ng.verifyme.agent.ui.forgotpassword;

public interface ForgotPasswordFragmentInjector {
    void inject(ForgotPasswordFragment context);
}
