/*
 * Copies one notification from the notifications query into a NotificationEntity, with message
 * stored as body and timeSent as timestamp.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.notification.NotificationEntity
import ng.verifyme.agent.remote.FetchNotificationsQuery

class NotificationMapper {
    fun map(type: FetchNotificationsQuery.Notification): NotificationEntity {
        return NotificationEntity(
            id = type.id.toIntOrNull()?:0,
            title = type.title,
            type = type.type,
            body = type.message,
            timestamp = type.timeSent
        )
    }

}
