/*
 * Contract for reading and writing a value tied to a property.
 */
package delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
    fun getValue(thisRef: T, property: KProperty<*>): V
}
