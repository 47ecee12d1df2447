/*
 * An empty class with no state or behaviour of its own.
 */
package ng.verifyme.agent.ui.leaderboard

class LeaderboardPlaceholder
