/*
 * Gson type token keeping List<Leaderboard> past erasure, the same element type as
 * LeaderboardDataTypeToken.
 */
package ng.verifyme.agent.remote.apis

import com.google.gson.reflect.TypeToken
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard

internal class LeaderboardSpecificWeekTypeToken : TypeToken<List<Leaderboard>>()
