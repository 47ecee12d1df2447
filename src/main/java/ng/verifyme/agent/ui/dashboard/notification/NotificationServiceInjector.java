/*
 * Component-side entry point that fills NotificationService's injected fields when the service is
 * created.
 */
package ng.verifyme.agent.ui.dashboard.notification;

public interface NotificationServiceInjector{
    void inject(NotificationService e);
}
