/*
 * Joins the Hilt activity-retained component with the entry points for building activity
 * components and for the retained lifecycle, so one abstract type carries all three contracts.
 */
package ng.verifyme.agent;

public abstract class BaseFragment2
        implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
