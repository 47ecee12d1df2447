/*
 * Base service that lazily builds a Hilt ServiceComponentManager and, in onCreate, injects itself
 * as a VmnJourneyService through the component's JourneyServiceInjector. The manager is created
 * once, using double-checked locking on a private lock object.
 */
package ng.verifyme.agent;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseService extends Service implements GeneratedComponentManager<Object> {

    private volatile ServiceComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Limits inject to a single run for each service instance.
     */
    private boolean injected = false;

    BaseService() {}

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    /** Returns the internal {@link ServiceComponentManager}. */
    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Throws ClassCastException if the component is not a JourneyServiceInjector or this object is
     * not a VmnJourneyService.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((JourneyServiceInjector) generatedComponent())
                    .inject((VmnJourneyService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting before the framework onCreate means the fields are already set when subclass
        // code after its super.onCreate call runs.
        inject();
        super.onCreate();
    }
}
