/*
 * Builds the payment history request entity from the domain request, copying offset, limit,
 * payment status and the date range unchanged. Dates pass on in whatever form the domain request
 * holds them.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.payment_history.PaymentHistoryRequestEntity
import ng.verifyme.agent.domain.model.PaymentHistoryRequest

class PaymentHistoryRequestMapper: TypeMapper<PaymentHistoryRequestEntity, PaymentHistoryRequest> {

    fun toEntity(type: PaymentHistoryRequest): PaymentHistoryRequestEntity{
        return PaymentHistoryRequestEntity(
            offset = type.offset,
            limit = type.limit,
            agentPaymentStatus = type.agentPaymentStatus,
            startDate = type.startDate,
            endDate = type.endDate
        )
    }
}
