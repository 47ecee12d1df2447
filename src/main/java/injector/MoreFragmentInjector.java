package injector;

import ng.verifyme.agent.cache.config.RemoteConfigCache;
import ng.verifyme.agent.ui.more.MoreFragment;

/**
 * Lives in package injector; HiltMoreFragment imports it from there.
 */
public interface MoreFragmentInjector {
    /**
     * Called at most once per fragment, from the base's guarded inject().
     */
    void inject(MoreFragment context);

    /**
     * Writes MoreFragment.remoteConfigCache directly, so that field must not be private.
     */
    static void injectRemoteConfigCache(MoreFragment moreFragment, RemoteConfigCache remoteConfigCache) {
        moreFragment.remoteConfigCache = remoteConfigCache;
    }
}
