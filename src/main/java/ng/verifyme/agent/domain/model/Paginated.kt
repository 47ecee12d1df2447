/*
 * Pairs one page of items with its Pagination; both properties are lateinit and throw if read
 * before being set.
 */
package ng.verifyme.agent.domain.model

class Paginated<T> {

    lateinit var data: List<T>

    lateinit var pagination: Pagination

}
