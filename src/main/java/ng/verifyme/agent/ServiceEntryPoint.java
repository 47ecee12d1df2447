/*
 * Abstract type joining the Hilt ViewModel component with the ViewModel-factories entry point, so
 * one component object exposes both.
 */
package ng.verifyme.agent;

public abstract class ServiceEntryPoint implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent{
}
