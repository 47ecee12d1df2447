package debug

/**
 * Tells whether this is a debug build, for debug-only logging, tools and a separate preferences
 * file. This build makes no debug variant, so it answers false.
 */
object DebugLog {
    private const val DEBUG = false

    fun isDebug(): Boolean = DEBUG

    fun isEnabled(): Boolean = DEBUG
}
