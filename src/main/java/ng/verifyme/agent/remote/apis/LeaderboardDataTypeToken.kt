/*
 * Gson type token keeping List<Leaderboard> past erasure for list deserialization.
 */
package ng.verifyme.agent.remote.apis

import com.google.gson.reflect.TypeToken
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard

internal class LeaderboardDataTypeToken : TypeToken<List<Leaderboard>>()
