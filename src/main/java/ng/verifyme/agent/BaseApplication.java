/*
 * Base application that owns a Hilt ApplicationComponentManager and injects itself as an App
 * during onCreate. The manager holds a supplier that builds AppComponent with an
 * ApplicationContextModule wrapping this application. generatedComponent returns the component
 * taken from that manager.
 */
package ng.verifyme.agent;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements
        GeneratedComponentManager<Object> {

    /**
     * Built together with the instance, so getComponentManager needs no lazy locking. The supplier
     * runs only when the manager asks for the component.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder().applicationContextModule(
                            new ApplicationContextModule(BaseApplication.this)).build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public void onCreate() {
        // Perform injection before the application is created.
         AppInjector injector =
                ((AppInjector) generatedComponent());
        // Throws ClassCastException if the built component does not implement AppInjector. Because
        // this runs before super.onCreate, a subclass's fields are already set when its own
        // onCreate continues past its super call.
        injector.inject((App) UnsafeCasts.unsafeCast(this));

        super.onCreate();
    }
}
