/*
 * Declares a class holding a nullable preference manager and key list, plus a nested object with
 * an empty key list.
 */
package ng.verifyme.agent.cache.op

import ng.verifyme.agent.cache.apis.SharedPrefManager

class OpCache
{
    private var prefManager: SharedPrefManager? = null
    private var cacheKeys: List<String>? = null

    companion object

    // Holds the list of cache keys
    object KeysHolder {
        private val allKeys = emptyList<String>()
    }
}
