/*
 * Names for the payouts table; its paged query has no ORDER BY, so row order across pages is left
 * to SQLite.
 */
package ng.verifyme.agent.cache.models

object PayoutConstants {
    const val TABLE_NAME = "payouts"
    const val PAYOUT_ID = "payout_id"

    // retrieves paginated payouts
    const val QUERY_FETCH_PAYOUTS = "SELECT * FROM payouts LIMIT :limit OFFSET :offset"
}
