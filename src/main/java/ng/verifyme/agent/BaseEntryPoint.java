package ng.verifyme.agent;

import ng.verifyme.agent.ui.dashboard.notification.NotificationServiceInjector;

/**
 * Declares no members; it only groups the interfaces listed here.
 */
public abstract class BaseEntryPoint implements z8.d_2, e9.a_2, JourneyServiceInjector, NotificationServiceInjector {
}
