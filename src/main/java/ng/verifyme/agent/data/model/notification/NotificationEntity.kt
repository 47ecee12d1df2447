/*
 * Immutable notification record; data class gives value equality and copy.
 */
package ng.verifyme.agent.data.model.notification

data class NotificationEntity(
    val id: Int,
    val title: String,
    val body: String,
    val type: String,
    val timestamp: String
)
