package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.x0_2
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2

object ProtectedAndPackageVisibility : y0_2(
    "protected_and_package", true
) {
    override fun d(): y0_2 {
        return x0_2.g_2.c
    }

    override fun b(): String {
        return "protected/*protected and package*/"
    }

    override fun a(visibility: y0_2): Int? {
        return when {
            this == visibility -> 0
            // Checked before x0_2.a.b, so x0_2.b_2.c gets null, never 1; callers must handle null.
            visibility === x0_2.b_2.c -> null
            x0_2.a.b(visibility) -> 1
            else -> -1
        }
    }
}
