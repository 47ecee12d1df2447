/*
 * Component entry point that EditProfileFragmentBase.inject uses to inject EditProfileFragment.
 */
package ng.verifyme.agent.ui.more.profile;

public interface EditProfileInjector {
    void inject(EditProfileFragment editProfileFragment);
}
