package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }

    override fun getInternalDisplayName(): String {
        return "public/*package*/"
    }

    /**
     * Returns 0 for itself, 1 if Visibilities.isPrivate accepts the other visibility, otherwise -1.
     */
    override fun compareTo(visibility: Visibility): Int? {
        // A reference check, so only this same object yields 0.
        return if (this === visibility) {
            0
        } else if (Visibilities.INSTANCE.isPrivate(visibility)) {
            1
        } else -1
    }
}
