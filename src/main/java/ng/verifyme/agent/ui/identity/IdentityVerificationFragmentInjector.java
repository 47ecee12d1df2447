/*
 * IdentityVerificationBaseFragment.inject() casts its component to this type and calls it once.
 */
package ng.verifyme.agent.ui.identity;

public interface IdentityVerificationFragmentInjector {
    void inject(IdentityVerificationFragment context);
}
