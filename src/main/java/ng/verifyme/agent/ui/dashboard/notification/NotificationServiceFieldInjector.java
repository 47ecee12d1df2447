/*
 * Sets a NotificationService's _repository field to the NotificationApi passed in as the
 * dispatcher.
 */
package ng.verifyme.agent.ui.dashboard.notification;

public final class NotificationServiceFieldInjector {
    public static void injectDispatcher(NotificationService instance, app.api.NotificationApi dispatcher) {
        instance._repository = dispatcher;
    }
}
