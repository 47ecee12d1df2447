/*
 * Gson type token keeping List<LeaderboardLevel> past erasure for list deserialization.
 */
package ng.verifyme.agent.remote.apis

import com.google.gson.reflect.TypeToken
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel

internal class LeaderboardLevelsTypeToken : TypeToken<List<LeaderboardLevel>>()
