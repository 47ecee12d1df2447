/*
 * OnboardingFragmentBase casts its generated component to this, then injects OnboardingFragment.
 */
package ng.verifyme.agent.ui.onboarding;

public interface OnboardingInjector {
    void inject(OnboardingFragment onboardingFragment);
}
