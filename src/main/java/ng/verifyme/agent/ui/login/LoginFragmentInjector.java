/*
 * HiltLoginFragment.inject() casts its component to this and calls it once per instance.
 */
package ng.verifyme.agent.ui.login;

public interface LoginFragmentInjector {
    void inject(LoginFragment context);
}
