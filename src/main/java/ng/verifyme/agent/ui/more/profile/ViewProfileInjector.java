/*
 * Component entry point that ViewProfileFragmentBase.inject calls to fill ViewProfileFragment.
 */
package ng.verifyme.agent.ui.more.profile;

public interface ViewProfileInjector {
    void inject(ViewProfileFragment viewProfileFragment);
}
