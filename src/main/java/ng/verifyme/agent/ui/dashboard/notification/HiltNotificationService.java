/*
 * Base for NotificationService, a Firebase messaging service, that gives it a lazily created
 * Dagger Hilt service component. onCreate injects the service's fields through
 * NotificationServiceInjector, and generatedComponent reaches the component through
 * getComponentManager, which builds the ServiceComponentManager once.
 */
package ng.verifyme.agent.ui.dashboard.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNotificationService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    HiltNotificationService() {}

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected fields are already set when the base
        // class's creation work runs.
        this.inject();
        super.onCreate();
    }


    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so a second call does nothing.
            this.injected = true;
            NotificationServiceInjector generatedComponentBuilderEntryPoint = (NotificationServiceInjector) this.generatedComponent();
            generatedComponentBuilderEntryPoint.inject((NotificationService) UnsafeCasts.unsafeCast(this));
        }

    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
