package delegate

import app.reflect.Member

/**
 * T is the type of the owning object and V the type of the stored value.
 */
interface ReadWriteProperty<T, V> {
    fun setValue(thisRef: T, property: Member<*>, value: V)
    fun getValue(thisRef: T, property: Member<*>): V
}
