package ng.verifyme.agent;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * inject casts to MainActivity, so that is the expected subclass. Any other subclass fails the
 * cast on its first injection.
 */
public abstract class BaseActivity2 extends AppCompatActivity implements e9.c_2 {

    /**
     * getComponentManager builds this lazily with a double-checked lock. volatile lets the
     * unlocked first read see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    /** Returns the internal {@link ActivityComponentManager}. */
    public final ActivityComponentManager getComponentManager() {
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
        // The guard keeps injection to one run, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((ActivityInjector) g())
                    .injectActivity((MainActivity) e9.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    BaseActivity2() {
        // Registering in the constructor makes the listener exist before onCreate, when AndroidX
        // dispatches context availability.
        registerContextListener();
    }

    // Injects once a context becomes available to the activity.
    private void registerContextListener() {
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }
}
