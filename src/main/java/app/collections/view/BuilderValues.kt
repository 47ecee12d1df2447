/*
 * Presents a MapBuilder's values as a live mutable collection. Lookups, iteration and removal by
 * value go to the builder, adding always throws, and bulk removal checks mutability before running
 * the inherited loop.
 */
package app.collections.view

import kotlin.collections.builders.MapBuilder

internal class BuilderValues<V>(private val backing: MapBuilder<*, V>) :
    AbstractMutableCollection<V>() {
    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> =
        backing.valuesIterator()


    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    /**
     * Removal is by value, so the builder decides which entry goes when several entries hold equal
     * values.
     */
    override fun remove(element: V): Boolean = backing.removeValue(element)
    override fun retainAll(elements: Collection<V>): Boolean {
        // Fails on a read-only builder even when no value matches, not just when a removal is
        // actually attempted.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
}
