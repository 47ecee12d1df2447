/*
 * Converts a payment history response into the domain model. The total and the pending and
 * approved amounts are copied, and each listed address becomes a domain Addresses item with its
 * id, payment status, price, address and due date.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.payment_history.PaymentHistoryEntity

class PaymentHistoryMappers: TypeMapper<PaymentHistoryEntity, ng.verifyme.agent.domain.model.PaymentHistoryEntity> {
    fun toDomain(type: PaymentHistoryEntity): ng.verifyme.agent.domain.model.PaymentHistoryEntity{
        return ng.verifyme.agent.domain.model.PaymentHistoryEntity(
            total = type.total,
            pendingPayment = type.pendingPayment,
            approvedPayment = type.approvedPayment,
            addresses = type.addresses?.map {
                ng.verifyme.agent.domain.model.Addresses(
                    id = it.id,
                    agentPaymentStatus = it.agentPaymentStatus,
                    price = it.price,
                    formattedAddress = it.formattedAddress,
                    dueDate = it.dueDate
                )

            })
    }

}
