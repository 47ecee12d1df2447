/*
 * Declares an interface with no members for payout caching.
 */
package ng.verifyme.agent.data.repositories.payout

interface PayoutCache {

}
