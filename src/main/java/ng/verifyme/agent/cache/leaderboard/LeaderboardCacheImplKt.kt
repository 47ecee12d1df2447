/*
 * Holds a file-private, empty leaderboard page that carries the default pagination values.
 */
package ng.verifyme.agent.cache.leaderboard

import ng.verifyme.agent.domain.model.Paginated
import ng.verifyme.agent.domain.model.getDefaultPagination
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard

private val PLACEHOLDER_PAGINATED_LEADERBOARD = Paginated<Leaderboard>().apply {
    data = emptyList()
    pagination = getDefaultPagination()
}
