package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * Wraps [ClassDescriptor]
 *
 * @param original The original class descriptor wrapper; this instance when `null`
 */
open class ClassDescriptorWrapper(
    final override val classDescriptor: ClassDescriptor,
    original: ClassDescriptorWrapper?
) : TypedValue, ClassDescriptorHolder {
    private val original: ClassDescriptorWrapper

    private val originalDescriptor: ClassDescriptor

    /**
     * Returns the default kotlin type of this class descriptor
     */
    override fun defaultType(): SimpleType {
        return classDescriptor.defaultType
    }

    init {
        // Without an original, this wrapper is its own original.
        this.original = original ?: this
        this.originalDescriptor = classDescriptor
    }

    /**
     * Equality and hash use only classDescriptor, so wrappers with different originals still
     * compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (o is ClassDescriptorWrapper) {
            return classDescriptor == o.classDescriptor
        }
        return false
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + defaultType() + "}"
    }
}
