/*
 * Exposes one shared preset Pagination with page size 20, next page 1 and every other field zero.
 */
package ng.verifyme.agent.domain.model

private val DEFAULT_PAGINATION = Pagination().apply {
    total = 0
    currentPage = 0
    pageCount = 0
    nextPage = 1
    previousPage = 0
    pageCount = 0
    pageSize = 20
}

/**
 * Returns the same mutable object on every call.
 */
fun getDefaultPagination() =DEFAULT_PAGINATION
