package app.reflect

import functional.OneArgFunction

/**
 * A property whose value is read from a receiver.
 *
 * @param T the type of the receiver.
 * @param V the type of the property value.
 */
public interface MemberProperty<in T, out V : Any?> : Member<V>, OneArgFunction<T, V> {
    /**
     * Returns the value of the property for the given [receiver] object.
     */
    public fun get(receiver: T): V

    /**
     * Represents the getter of this property.
     */
    public val getter: MemberGetter<T, V>

    /**
     * Getter of this property; as a one-argument function it takes the receiver whose value it
     * returns.
     */
    public interface MemberGetter<in T, out V : Any?> : Annotated, OneArgFunction<T, V>
}
