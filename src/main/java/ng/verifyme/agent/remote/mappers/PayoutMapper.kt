package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.payout.PayoutHistoryEntity
import ng.verifyme.agent.remote.GetPaymentHistoryQuery

/**
 * Turns payouts from GetPaymentHistoryQuery into PayoutHistoryEntity; it holds no state.
 */
class PayoutMapper {

    /**
     * Missing numbers become 0 and missing strings empty; whole numbers lose their ".0".
     */
    fun toPayoutHistoryEntity(payout: GetPaymentHistoryQuery.GetPaymentHistory) = PayoutHistoryEntity(
        id = payout.id?.toInt() ?: 0,
        verificationType = payout.verificationType ?: "",
        totalNoOfVerifications = plain(payout.totalVerifications ?: 0.0),
        amount = plain(payout.amount ?: 0.0),
        paidAt = payout.paidAt ?: ""
    )

    private fun plain(number: Double) = if (number % 1.0 == 0.0) number.toLong().toString() else number.toString()
}
