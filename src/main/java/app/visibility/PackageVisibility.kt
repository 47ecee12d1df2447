package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.x0_2
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2

object PackageVisibility : y0_2("package", false) {
    override fun d(): y0_2 {
        return x0_2.g_2.c
    }

    override fun b(): String {
        return "public/*package*/"
    }

    /**
     * Returns 0 for itself, 1 if x0_2.a.b accepts the other visibility, otherwise -1.
     */
    override fun a(visibility: y0_2): Int? {
        return if (this === visibility) {
            0
        } else if (x0_2.a.b(visibility)) {
            1
        } else -1
    }
}
