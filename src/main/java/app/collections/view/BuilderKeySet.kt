/*
 * Presents a MapBuilder's keys as a live mutable set. Lookups, iteration and removal go to the
 * builder, adding always throws, and bulk removal checks mutability before running the inherited
 * loop.
 */
package app.collections.view

import kotlin.collections.builders.MapBuilder

internal class BuilderKeySet<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {
    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> =
        backing.keysIterator()

    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    /**
     * removeKey gives a negative result when the key is absent, so any result of zero or more
     * means an entry was removed.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun retainAll(elements: Collection<E>): Boolean {
        // Fails on a read-only builder even when no key matches, since the inherited loop alone
        // would only fail on an actual removal.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
}
