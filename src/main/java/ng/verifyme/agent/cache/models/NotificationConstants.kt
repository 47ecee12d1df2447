/*
 * Names for the cached notifications table, plus a paged query that returns the highest
 * notification_id first.
 */
package ng.verifyme.agent.cache.models

object NotificationConstants {

    const val TABLE_NAME = "notifications"
    const val NOTIFICATION_ID = "notification_id"

    // retrieves paginated notifications
    const val QUERY_FETCH_NOTIFICATIONS = "SELECT * FROM notifications ORDER BY notification_id DESC LIMIT :limit OFFSET :offset"
}
