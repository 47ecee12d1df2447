/*
 * Copies notification data between the cache model and the data-layer entity field by field in
 * both directions, bridging only the timeStamp versus timestamp naming difference.
 */
package ng.verifyme.agent.cache.mappers

import ng.verifyme.agent.cache.models.CachedNotification
import ng.verifyme.agent.data.model.notification.NotificationEntity

class NotificationMapper: TypeMapper<CachedNotification, NotificationEntity> {

    fun toEntity(type: CachedNotification): NotificationEntity {
        // The timestamp string passes through unchanged, with no parsing or reformatting.
        return NotificationEntity(
            id = type.id,
            title = type.title,
            body = type.body,
            type = type.type,
            timestamp = type.timeStamp
        )
    }

    fun toCached(type: NotificationEntity): CachedNotification {
        return CachedNotification(
            id = type.id,
            title = type.title,
            body = type.body,
            type = type.type,
            timeStamp = type.timestamp
        )
    }
}
