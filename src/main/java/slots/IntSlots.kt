/*
 * Holds up to ten Int values in fixed slots, with a bit mask recording which are set so a stored
 * zero differs from an empty slot; the named accessors fall back to a sentinel or default when
 * their slot is empty.
 */
package slots

internal class IntSlots {
    // Bit n is set when slot n holds a value.
    private var presenceMask = 0
    private val slots = IntArray(IntSlots.SLOT_COUNT)

    fun clear() {
        presenceMask = 0
        slots.fill(0)
    }

    /**
     * Copies only slots set in other, overwriting those ids here and keeping the rest.
     */
    fun mergeFrom(other: IntSlots) {
        repeat( IntSlots.SLOT_COUNT) { id ->
            if (other.contains(id))
                put(id, other.get(id))
        }
    }

    /**
     * Out-of-range ids are ignored silently; returning this allows chaining.
     */
    fun put(id: Int, value: Int): IntSlots {
        if (id >= 0 && id < slots.size) {
            presenceMask = presenceMask or (1 shl id)
            slots[id] = value
        }
        return this
    }

    /**
     * Ignores presence, so an empty slot reads 0.
     */
    operator fun get(id: Int): Int = slots[id]

    val slot1: Int
        get() = if (contains(IntSlots.SLOT_1)) slots[IntSlots.SLOT_1] else IntSlots.INVALID

    val slot7: Int
        get() = if (contains(IntSlots.SLOT_7)) slots[IntSlots.SLOT_7] else IntSlots.INVALID_CHAR

    fun getSlot4(defaultValue: Int): Int {
        return if (contains(IntSlots.SLOT_4)) slots[IntSlots.SLOT_4] else defaultValue
    }

    fun getSlot5(defaultValue: Int): Int {
        return if (contains(IntSlots.SLOT_5)) slots[IntSlots.SLOT_5] else defaultValue
    }

    fun contains(id: Int): Boolean {
        return (presenceMask and (1 shl id)) != 0
    }

    fun size(): Int {
        return Integer.bitCount(presenceMask)
    }

    companion object {
        const val SLOT_COUNT = 10
        const val SLOT_1 = 1
        const val SLOT_4 = 4
        const val SLOT_5 = 5
        const val SLOT_7 = 7
        const val INVALID = -1
        const val INVALID_CHAR = 65535
    }
}
