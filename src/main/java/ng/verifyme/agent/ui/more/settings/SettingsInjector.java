/*
 * SettingsFragmentBase casts the generated component to this to inject SettingsFragment.
 */
package ng.verifyme.agent.ui.more.settings;

public interface SettingsInjector {
    void inject(SettingsFragment settingsFragment);
}
