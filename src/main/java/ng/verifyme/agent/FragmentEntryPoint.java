package ng.verifyme.agent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Declares no members; it only groups the interfaces listed here.
 */
public abstract class FragmentEntryPoint implements dagger.hilt.android.internal.managers.b_2.b_3,
        ServiceComponentManager.a_2,
        e9.a_2, AppInjector {

}
