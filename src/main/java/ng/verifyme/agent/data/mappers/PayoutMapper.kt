package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.payout.PayoutHistoryEntity
import ng.verifyme.agent.domain.model.PayoutHistory

/**
 * Maps payout entities to the domain PayoutHistory, field for field.
 */
class PayoutMapper : TypeMapper<PayoutHistoryEntity, PayoutHistory> {

    fun toDomain(type: PayoutHistoryEntity) =
        PayoutHistory(type.id, type.verificationType, type.totalNoOfVerifications, type.amount, type.paidAt)
}
