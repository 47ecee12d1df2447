package app.reflect

import functional.ZeroArgFunction

/**
 * A property whose value is read without a receiver.
 *
 * @param V the type of the property value.
 */
public interface Property2<out V> : Member<V>, ZeroArgFunction<V> {
    /**
     * Returns the value of the property.
     */
    public fun get(): V

    /**
     * Represents the getter of this property.
     */
    public val getter: Getter<V>

    /**
     * Getter of this property; as a zero-argument function it is called without a receiver.
     */
    public interface Getter<out V> : Annotated, ZeroArgFunction<V>
}
