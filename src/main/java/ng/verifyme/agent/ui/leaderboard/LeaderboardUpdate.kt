/*
 * Carries a read-only updatedAt value for a leaderboard as a plain string.
 */
package ng.verifyme.agent.ui.leaderboard

class LeaderboardUpdate(val updatedAt: String)
