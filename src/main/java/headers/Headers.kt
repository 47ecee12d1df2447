/*
 * Wraps a string map for header lookups by exact name; EMPTY holds no headers.
 */
package headers

class Headers(private val headerMap: Map<String, String>) {
    fun containsHeader(headerName: String): Boolean {
        return headerMap.containsKey(headerName)
    }
    fun getHeader(header: String): String? {
        return headerMap[header]
    }
    companion object {
        val EMPTY = Headers(emptyMap())
    }
}
