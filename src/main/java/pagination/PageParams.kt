/*
 * Holds an immutable offset/limit pair whose equality and hash cover both values, so equal pages
 * match in sets and maps; Factory.create only calls the constructor.
 */
package pagination

class PageParams(val offset: Int, val limit: Int) : Any() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PageParams) return false

        val params: PageParams = other

        if (this.offset != params.offset) return false
        return this.limit == params.limit
    }

    override fun hashCode(): Int {
        // Example: offset 20 and limit 10 hash to 31*20+10 = 630.
        val result = 31 * offset + limit
        return result
    }

    override fun toString(): String {
        return "Params(offset=$offset, limit=$limit)"
    }


    companion object Factory {
        fun create(offset: Int, limit: Int): PageParams {
            return PageParams(offset, limit)
        }

    }
}
