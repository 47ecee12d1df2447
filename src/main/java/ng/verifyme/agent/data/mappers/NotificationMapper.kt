package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.notification.NotificationEntity
import ng.verifyme.agent.domain.model.Notification

class NotificationMapper
{
    // The entity's timestamp is exposed on the domain model as sentAt. The other fields copy by
    // name.
    fun toDomain(entity: NotificationEntity): Notification
    {
        return Notification(
            id = entity.id,
            title = entity.title,
            body = entity.body,
            type = entity.type,
            sentAt = entity.timestamp
        )
    }
}
