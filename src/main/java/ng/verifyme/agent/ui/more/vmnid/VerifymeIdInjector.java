/*
 * VerifymeIdFragmentBase casts the generated component to this to inject VerifymeIdFragment.
 */
package ng.verifyme.agent.ui.more.vmnid;

public interface VerifymeIdInjector {
    void inject(VerifymeIdFragment verifymeIdFragment);
}
