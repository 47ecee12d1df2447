/*
 * Defines a singleton Visibility named protected_and_package that normalizes to
 * Visibilities.Protected and ranks others: 0 for itself, null for Visibilities.Internal, 1 for
 * private ones, -1 otherwise.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility(
    "protected_and_package", true
) {
    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }

    override fun getInternalDisplayName(): String {
        return "protected/*protected and package*/"
    }

    override fun compareTo(visibility: Visibility): Int? {
        return when {
            // Uses == (equals) here, where PackageVisibility uses a reference check.
            this == visibility -> 0
            // Checked before Visibilities.isPrivate, so Visibilities.Internal.INSTANCE gets null, never 1; callers must handle null.
            visibility === Visibilities.Internal.INSTANCE -> null
            Visibilities.INSTANCE.isPrivate(visibility) -> 1
            else -> -1
        }
    }
}
