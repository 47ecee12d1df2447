/*
 * Holds a notification in the cache layer, keeping its time as text.
 */
package ng.verifyme.agent.cache.models

data class CachedNotification(
    val id: Int,
    val title: String,
    val body: String,
    val type: String,
    val timeStamp: String
)
