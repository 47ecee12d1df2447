package ng.verifyme.agent;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * inject casts to VmnJourneyService, so that is the expected subclass.
 */
public abstract class BaseService extends Service implements e9.c_2 {

    private volatile ServiceComponentManager componentManager;

    private final Object lock = new Object();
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

    protected void inject() {
        // The flag is not synchronized. Here inject is only called from onCreate, which runs once
        // per service instance.
        if (!injected) {
            injected = true;
            ((JourneyServiceInjector) g())
                    .inject((VmnJourneyService) e9.e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public void onCreate() {
        // Inject before super.onCreate so fields are set before the subclass's onCreate body reads
        // them.
        inject();
        super.onCreate();
    }
}
