package ng.verifyme.agent.data.repositories.payout

/**
 * Remote side of payouts, held by PayoutRepositoryImpl next to PayoutCache.
 */
interface PayoutRemote {

}
