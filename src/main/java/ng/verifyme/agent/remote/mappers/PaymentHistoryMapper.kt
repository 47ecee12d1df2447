/*
 * Converts one agent payment history response into a PaymentHistoryEntity. A missing total becomes
 * 0, and missing approved or pending payment values become an empty string.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.payment_history.Addresses
import ng.verifyme.agent.data.model.payment_history.PaymentHistoryEntity
import ng.verifyme.agent.remote.FetchAgentPaymentHistoryQuery

class PaymentHistoryMapper {

    fun toPaymentHistoryEntity(history: FetchAgentPaymentHistoryQuery.FetchAgentPaymentHistory): PaymentHistoryEntity {

        return PaymentHistoryEntity(
            total = history.total?.toInt() ?: 0,
            approvedPayment = history.approvedPayment ?: "",
            pendingPayment = history.pendingPayment ?: "",
            addresses = history.addresses?.map {
                // A null addresses list stays null rather than becoming empty, and each address's
                // fields are copied across unchanged.
                Addresses(
                    id = it.id,
                    agentPaymentStatus = it.agentPaymentStatus,
                    price = it.price,
                    formattedAddress = it.formattedAddress,
                    dueDate = it.dueDate
                )
            }
        )
    }

}
