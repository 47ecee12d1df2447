/*
 * Loads leaderboard data over GraphQL through Apollo and turns each generated response model into
 * a domain model. Every public method wraps one query in an Rx2 Observable and maps each response
 * through the same steps: report the first GraphQL error, take the payload, convert it with a Gson
 * JSON round trip, and, in most methods, save the result to LeaderboardCache or clear the matching
 * cache entry. Conversion failures are logged and rethrown, so they reach subscribers as onError.
 * getLeaderboardPage and getHelpInfo return their results without touching the cache.
 */
package ng.verifyme.agent.usecase.leaderboard

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import contract.LeaderboardBusinessContract
import io.reactivex.Observable
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.Paginated
import ng.verifyme.agent.domain.model.leaderboard.AgentLeaderboard
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpInfoItem
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardInfo
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardRequest
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardTopThreeItem
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeek
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeekRequest
import ng.verifyme.agent.remote.FetchAgentLeaderboardQuery
import ng.verifyme.agent.remote.FetchLeaderboardDataQuery
import ng.verifyme.agent.remote.FetchLeaderboardForSpecificWeekQuery
import ng.verifyme.agent.remote.FetchLeaderboardHelpInfoQuery
import ng.verifyme.agent.remote.FetchLeaderboardInfoQuery
import ng.verifyme.agent.remote.FetchLeaderboardLastWeekTopThreeQuery
import ng.verifyme.agent.remote.FetchLeaderboardLevelsQuery
import ng.verifyme.agent.remote.FetchLeaderboardWeeksQuery
import ng.verifyme.agent.remote.type.LastWeekWinnersRequest
import ng.verifyme.agent.remote.type.LeaderboardRequestInput
import ng.verifyme.agent.remote.type.LeaderboardSpecificWeekRequest
import ng.verifyme.agent.remote.type.Level
import ng.verifyme.agent.remote.util.ErrorHandler
import com.apollographql.apollo.rx2.Rx2Apollo
import timber.log.Timber

/**
 * Holds the Apollo client used by every query and the cache that getLevels, getWeeks,
 * getLeaderboard, getTopThreeItems, getLeaderboardInfo and getAgentLeaderboard write into.
 */
class LeaderboardBusinessContractImpl(
  private val _apolloClient: ApolloClient,
  private val _leaderboardCache: LeaderboardCache,
): LeaderboardBusinessContract {

  override fun getLevels(): Observable<List<LeaderboardLevel>> {
    // Only the message of the first GraphQL error is passed to ErrorHandler; any later errors in
    // the response are not reported.
    return Rx2Apollo.from(_apolloClient.query(FetchLeaderboardLevelsQuery()))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        val payload = response.data?.fetchLeaderboardLevels
        // The anonymous TypeToken subclass keeps the generic argument List<LeaderboardLevel> at
        // runtime, which a plain class literal would lose to erasure, so Gson builds
        // LeaderboardLevel elements rather than untyped maps.
        val type = object : TypeToken<List<LeaderboardLevel>>() {}.type
        // The generated query model is mapped onto the domain model through a JSON round trip.
        val levels = payload?.let {
          try {
            val gson = Gson()
            // Gson matches JSON keys to field names, so the domain model only gets values for
            // fields whose names match the generated query model.
            gson.fromJson<List<LeaderboardLevel>>(gson.toJson(it), type)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            // Rethrowing inside map makes the Observable emit onError with the original exception.
            throw e
          }
        }

        // A missing payload clears the cached levels instead of leaving the previous list in
        // place.
        if (levels != null) {
          _leaderboardCache.saveLevels(levels)
        } else {
          _leaderboardCache.clearLevels()
        }
        levels
      }
  }

  override fun getWeeks(): Observable<List<LeaderboardWeek>> {
    return Rx2Apollo.from(_apolloClient.query(FetchLeaderboardWeeksQuery()))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        val payload = response.data?.fetchLeaderboardWeeks
        val type = object : TypeToken<List<LeaderboardWeek>>() {}.type
        val weeks = payload?.let {
          try {
            val gson = Gson()
            gson.fromJson<List<LeaderboardWeek>>(gson.toJson(it), type)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            throw e
          }
        }

        if (weeks != null) {
          _leaderboardCache.saveWeeks(weeks)
        } else {
          _leaderboardCache.clearWeeks()
        }
        weeks
      }
  }

  override fun getLeaderboard(request: LeaderboardRequest): Observable<Paginated<Leaderboard>> {
    // The generated input type takes page and size as Double, so the Int values are widened; page
    // 2 is sent as 2.0.
    return Rx2Apollo.from(_apolloClient.query(FetchLeaderboardDataQuery(LeaderboardRequestInput(
      level = request.level,
      page = Input.fromNullable(request.page.toDouble()),
      size = Input.fromNullable(request.size.toDouble()),
    ))))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        val payload = response.data?.fetchLeaderboardData
        // Same erasure issue as in getLevels, here for the nested generic Paginated<Leaderboard>.
        val type = object : TypeToken<Paginated<Leaderboard>>() {}.type
        val data = payload?.let {
          try {
            val gson = Gson()
            gson.fromJson<Paginated<Leaderboard>>(gson.toJson(it), type)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            throw e
          }
        }

        // Pages are cached per level and per page number taken from the response, not from the
        // request. For example, a response whose pagination reports currentPage 3 is stored under
        // page 3; if pagination or the whole payload is missing, page 1 is used and a null data
        // value is saved.
        _leaderboardCache.savePage(
          level = request.level,
          page = data?.pagination?.currentPage ?: 1,
          data = data,
        )

        return@map data
      }
  }

  override fun getTopThreeItems(level: String): Observable<List<LeaderboardTopThreeItem>> {
    // The level string is turned into the generated Level enum before the query is built.
    return Rx2Apollo.from(_apolloClient.query(FetchLeaderboardLastWeekTopThreeQuery(
      request = LastWeekWinnersRequest(
        level = Level.fromRawValue(level),
      )
    )))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        val payload = response.data?.fetchLeaderboardLastWeekTopThree
        val type = object : TypeToken<List<LeaderboardTopThreeItem>>() {}.type
        val topThree = payload?.let {
          try {
            val gson = Gson()
            gson.fromJson<List<LeaderboardTopThreeItem>>(gson.toJson(it), type)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            throw e
          }
        }

        if (topThree != null) {
          _leaderboardCache.saveTopThree(topThree)
        } else {
          _leaderboardCache.clearTopThree()
        }

        return@map topThree
      }
  }

  override fun getLeaderboardInfo(): Observable<LeaderboardInfo> {
    return Rx2Apollo.from(_apolloClient.query(FetchLeaderboardInfoQuery()))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        // A single object needs no TypeToken, so the class literal is enough for Gson.
        val info = response.data?.fetchLeaderboardAppInfo?.let {
          try {
            val gson = Gson()
            gson.fromJson(gson.toJson(it), LeaderboardInfo::class.java)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            throw e
          }
        }

        if (info != null) {
          _leaderboardCache.saveInfo(info)
        } else {
          _leaderboardCache.clearInfo()
        }

        return@map info
      }
  }

  override fun getAgentLeaderboard(): Observable<AgentLeaderboard> {
    return Rx2Apollo.from(_apolloClient.query(FetchAgentLeaderboardQuery()))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        val leaderboard = response.data?.fetchAgentLeaderboard?.let {
          try {
            val gson = Gson()
            gson.fromJson(gson.toJson(it), AgentLeaderboard::class.java)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            throw e
          }
        }

        if (leaderboard != null) {
          _leaderboardCache.saveLeaderboard(leaderboard)
        } else {
          // A missing agent leaderboard calls clearCache rather than a targeted clear like the
          // other methods.
          _leaderboardCache.clearCache()
        }

        return@map leaderboard
      }
  }

  /**
   * Unlike getLeaderboard, the result for a specific week is returned without writing to the
   * cache.
   */
  override fun getLeaderboardPage(request: LeaderboardWeekRequest): Observable<Paginated<Leaderboard>> {
    // weekOf is sent with level, page and size to choose the week whose ranking is fetched.
    return Rx2Apollo.from(_apolloClient.query(FetchLeaderboardForSpecificWeekQuery(
      request = LeaderboardSpecificWeekRequest(
        weekOf = request.weekOf,
        level = request.level,
        page = Input.fromNullable(request.page.toDouble()),
        size = Input.fromNullable(request.size.toDouble()),
      )
    )))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        val payload = response.data?.fetchLeaderboardForSpecificWeek
        val type = object : TypeToken<Paginated<Leaderboard>>() {}.type
        // The value of this let block is the lambda's result, so the converted page, or null when
        // the payload is missing, is what the Observable emits.
        payload?.let {
          try {
            val gson = Gson()
            gson.fromJson<Paginated<Leaderboard>>(gson.toJson(it), type)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            throw e
          }
        }
      }
  }

  override fun getHelpInfo(): Observable<List<LeaderboardHelpInfoItem>> {
    return Rx2Apollo.from(_apolloClient.query(FetchLeaderboardHelpInfoQuery()))
      .map { response ->
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        // orEmpty turns a missing response, field or data list into an empty list, so the
        // conversion below always runs and an absent payload yields an empty list instead of null.
        val payload = response.data?.fetchLeaderboardHelpInfo
          ?.data
          .orEmpty()
        val type = object : TypeToken<List<LeaderboardHelpInfoItem>>() {}.type
        // No null check wraps this block because payload can no longer be null at this point.
        try {
          val gson = Gson()
          gson.fromJson<List<LeaderboardHelpInfoItem>>(gson.toJson(payload), type)
        } catch (e: Exception) {
          e.printStackTrace()
          Timber.e(e)
          throw e
        }
      }
  }
}
