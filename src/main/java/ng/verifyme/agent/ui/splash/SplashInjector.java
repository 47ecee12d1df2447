/*
 * Declares the single call that field-injects a SplashFragment.
 */
package ng.verifyme.agent.ui.splash;

public interface SplashInjector {
    void inject(SplashFragment splashFragment);
}
