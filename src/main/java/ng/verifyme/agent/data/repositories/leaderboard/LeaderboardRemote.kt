/*
 * Leaderboard remote source type; it declares no calls.
 */
package ng.verifyme.agent.data.repositories.leaderboard

interface LeaderboardRemote
