/*
 * Maps a notification entity to the domain Notification, passing title, body, type and timestamp
 * through without formatting or parsing the timestamp.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.notification.NotificationEntity
import ng.verifyme.agent.domain.model.Notification

class NotificationMapper
{
    // Every field copies by name.
    fun toDomain(entity: NotificationEntity): Notification
    {
        return Notification(
            id = entity.id,
            title = entity.title,
            body = entity.body,
            type = entity.type,
            timestamp = entity.timestamp
        )
    }
}
