/*
 * Gson type token keeping List<LeaderboardWeek> past erasure for list deserialization.
 */
package ng.verifyme.agent.remote.apis

import com.google.gson.reflect.TypeToken
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeek

internal class LeaderboardWeeksTypeToken : TypeToken<List<LeaderboardWeek>>()
