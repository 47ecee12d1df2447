/*
 * Gson type token keeping List<LeaderboardTopThreeItem> past erasure for deserializing lists of
 * that item.
 */
package ng.verifyme.agent.remote.apis

import com.google.gson.reflect.TypeToken
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardTopThreeItem

internal class LeaderboardLastWeekTopThreeTypeToken : TypeToken<List<LeaderboardTopThreeItem>>()
