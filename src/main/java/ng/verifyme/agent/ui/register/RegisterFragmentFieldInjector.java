/*
 * Static helper that stores a RemoteConfigCache directly in a RegisterFragment's remoteConfigCache
 * field.
 */
package ng.verifyme.agent.ui.register;

import ng.verifyme.agent.cache.config.RemoteConfigCache;

public final class RegisterFragmentFieldInjector {
    public static void injectRemoteConfigCache(RegisterFragment registerFragment, RemoteConfigCache remoteConfigCache) {
        registerFragment.remoteConfigCache = remoteConfigCache;
    }
}
