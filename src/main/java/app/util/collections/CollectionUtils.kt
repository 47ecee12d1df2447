package app.util.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

object CollectionUtils {
    // Adds [collection] to [collection1], reusing [collection1] when it already is a LinkedHashSet
    @JvmStatic
    fun <T> plus(
        collection1: Collection<T>?,
        collection: Collection<T>
    ): Collection<T>? {
        // An empty addition returns collection1 as is, even when collection1 is null, so the
        // result can be null.
        if (collection.isEmpty()) {
            return collection1
        }
        if (collection1 == null) {
            return collection
        }
        // An existing LinkedHashSet is changed in place and returned, so anyone sharing it sees
        // the additions. Any other collection is copied into a new set that keeps first-seen order
        // and drops duplicates.
        return if (collection1 is LinkedHashSet) {
            (collection1 as LinkedHashSet<T>).addAll(collection)
            collection1
        } else {
            val result = LinkedHashSet(collection1)
            result.addAll(collection)
            result
        }
    }

    @JvmStatic
    fun filterNonDefaultScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
        val result: SmartList<MemberScope>
        result = SmartList()
        for (scope in scopes) {
            // Nulls and the MemberScope.Empty.INSTANCE instance are skipped, and the match is by identity,
            // not equals.
            if (scope == null || scope === MemberScope.Empty.INSTANCE) {
                continue
            }
            result.add(scope)
        }
        return result
    }
}
