package taldevo

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal class TaldeVoRegistry(
    storageManager: StorageManager,
    private val resolvers: Iterable<Any>
) : SamConversionResolver {
    /**
     * A cache created by storageManager that maps ClassDescriptor keys to nullable SimpleType values.
     */
    private val cache = storageManager.createCacheWithNullableValues<ClassDescriptor, SimpleType?>()

}
