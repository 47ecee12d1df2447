/*
 * Mutable page counters, all starting at zero until a caller or the shared default preset sets
 * them.
 */
package ng.verifyme.agent.domain.model

class Pagination {

    var total: Int = 0

    var pageSize: Int = 0

    var currentPage: Int = 0

    var nextPage: Int = 0

    var previousPage: Int = 0

    var pageCount: Int = 0
}
