/*
 * Defines a logging Tree contract and a companion broadcaster that is itself a Tree and forwards
 * each call, with its arguments unchanged, to every tree in treeArray. Callers may call withTag
 * first to store a tag in each tree's per-thread holder, then log through the broadcaster it
 * returns.
 */
package app.logging

class AppLogger {

    abstract class Tree {
        /**
         * ThreadLocal, so a tag stored here is seen only by the thread that set it.
         */
        val tagHolder = ThreadLocal<String>()

        abstract fun log(message: String?, vararg args: Any?)
        abstract fun logThrowable(t: Throwable?)
        abstract fun logWithThrowable(t: Throwable?, message: String?, vararg args: Any?)
        abstract fun d(message: String?, vararg args: Any?)
        abstract fun e(t: Throwable?)
    }

    // Forwards every call to each tree in treeArray
    companion object ForestBroadcaster : Tree() {
        private val trees = ArrayList<Tree>()
        @Volatile private var treeArray: Array<Tree> = emptyArray()

        override fun log(message: String?, vararg args: Any?) {
            for (tree in treeArray) tree.log(message, *args)
        }

        override fun logThrowable(t: Throwable?) {
            for (tree in treeArray) tree.logThrowable(t)
        }

        override fun logWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeArray) tree.logWithThrowable(t, message, *args)
        }

        @JvmStatic
        override fun d(message: String?, vararg args: Any?) {
            for (tree in treeArray) tree.d(message, *args)
        }

        override fun e(t: Throwable?) {
            for (tree in treeArray) tree.e(t)
        }

        fun withTag(tag: String): Tree {
            // Sets the tag for the calling thread only, and only on trees in the array at this
            // moment.
            for (tree in treeArray) tree.tagHolder.set(tag)
            return this
        }
    }
}
