/*
 * Exposes a MapBuilder's entries as a mutable set view that keeps no state of its own. Size,
 * clearing, iteration, bulk membership and single removals all go straight to the builder, so
 * changes through the view show in the map at once. Adding through the view always throws. Bulk
 * removal checks that the builder is mutable before running the inherited loop.
 */
package app.collections.view

import kotlin.collections.builders.MapBuilder

internal class BuilderEntrySet<K, V>(private val backing: MapBuilder<K, V>) :
    EntrySetBase<MutableMap.MutableEntry<K, V>, K, V>() {
    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        backing.entriesIterator()

    override fun addEntry(element: Map.Entry<K, V>): Boolean =
        backing.containsEntry(element)

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override fun removeEntry(element: Map.Entry<*, *>): Boolean =
        backing.removeEntry(element)

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // Checking first makes a read-only builder reject the call even when nothing matches,
        // because the inherited loop would then never reach a removal that could fail.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
}
