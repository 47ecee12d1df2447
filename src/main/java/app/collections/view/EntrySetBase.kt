package app.collections.view

internal abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    /**
     * Membership is answered by scanning the entries, without adding any.
     */
    final override fun contains(element: E): Boolean = containsEntry(element)

    fun containsEntry(element: E) = any { it == element }

    abstract fun addEntry(element: Map.Entry<K, V>): Boolean
    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
    final override fun remove(element: E): Boolean = removeEntry(element)
}
