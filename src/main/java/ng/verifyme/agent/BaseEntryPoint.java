/*
 * Abstract type joining the Hilt service component with JourneyServiceInjector and
 * NotificationServiceInjector, so one component object exposes both injector interfaces.
 */
package ng.verifyme.agent;

import ng.verifyme.agent.ui.dashboard.notification.NotificationServiceInjector;

public abstract class BaseEntryPoint implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, JourneyServiceInjector, NotificationServiceInjector {
}
