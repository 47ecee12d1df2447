/*
 * Abstract type combining the activity-retained and service component builder entry points with
 * AppInjector, so a single component object can build those child components and also inject the
 * App.
 */
package ng.verifyme.agent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class FragmentEntryPoint implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, AppInjector {

}
