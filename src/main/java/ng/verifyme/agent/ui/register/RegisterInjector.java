/*
 * Declares the single call that field-injects a RegisterFragment.
 */
package ng.verifyme.agent.ui.register;

public interface RegisterInjector {
    void inject(RegisterFragment registerFragment);
}
