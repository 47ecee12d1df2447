package taldevo

import jb.k_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

internal class TaldeVoRegistry(
    storageManager: k_2,
    private val resolvers: Iterable<Any>
) : SamWithReceiverResolverSource {
    /**
     * A cache created by storageManager that maps d_2 keys to nullable d0_2 values.
     */
    private val cache = storageManager.b<d_2, d0_2?>()

}
