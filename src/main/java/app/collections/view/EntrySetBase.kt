package app.collections.view

internal abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    /**
     * Membership is answered by addEntry, so subclasses must make it a lookup only.
     */
    final override fun contains(element: E): Boolean = containsEntry(element)

    fun containsEntry(element: E) = addEntry(element)

    abstract fun addEntry(element: Map.Entry<K, V>): Boolean
    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
    final override fun remove(element: E): Boolean = removeEntry(element)
}
