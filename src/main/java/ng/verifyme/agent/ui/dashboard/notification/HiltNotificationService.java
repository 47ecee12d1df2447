package ng.verifyme.agent.ui.dashboard.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects NotificationService from the service component before its onCreate body runs, as
 * BaseService does for VmnJourneyService.
 */
public abstract class HiltNotificationService extends FirebaseMessagingService
    implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object lock = new Object();
  private boolean injected = false;

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationServiceInjector) generatedComponent())
          .inject((NotificationService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
