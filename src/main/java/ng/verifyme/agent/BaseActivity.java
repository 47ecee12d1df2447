/*
 * Joins the Hilt activity component, the activity view-model and fragment-builder entry points,
 * and ActivityInjector into one abstract type that a single subclass must implement together.
 */
package ng.verifyme.agent;

public abstract class BaseActivity
        implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        ActivityInjector {
}
