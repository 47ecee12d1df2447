package app.reflect

/**
 * A named member that can be called with arguments.
 */
public interface NamedCallable<out R> {
    /**
     * Name of this callable.
     */
    public val name: String

    /**
     * Calls the underlying function with the given arguments and returns its result.
     */
    public fun call(vararg args: @JvmSuppressWildcards Any?): R
}
