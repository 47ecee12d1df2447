package app.resource

/**
 * Returns a value only once, and
 * subsequent calls return null.
 */
open class SingleUseValue<T>(private val content: T)
{
    /**
     * Set on the first take(); peek() ignores it. If content is null, the first take() also
     * returns null.
     */
    private var consumed = false

    /**
     * Returns content on the first call and null on every later call.
     */
    fun take(): T?{
        val t = if (consumed) null else{
            consumed = true
            content
        }
        return t
    }

    fun peek() = content
}
