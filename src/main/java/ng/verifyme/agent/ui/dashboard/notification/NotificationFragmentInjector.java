/*
 * Component-side entry point that fills NotificationFragment's injected fields when it is
 * attached.
 */
package ng.verifyme.agent.ui.dashboard.notification;

public interface NotificationFragmentInjector{
    void inject(NotificationFragment e);
}
