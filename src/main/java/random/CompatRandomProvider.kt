/*
 * Chooses the Random source: PlatformRandom when the SDK is 24 or higher or unknown, otherwise the
 * base class's.
 */
package random

import platform.RandomProviderBase
import randomimpl.PlatformRandom
import kotlin.random.Random

open class CompatRandomProvider : RandomProviderBase() {

    override fun random(): Random =
        if (isSdkAtLeast(24)) PlatformRandom()
        else super.random()

    private class VersionHolder private constructor() {
        companion object {
            @JvmField
            val instance = VersionHolder()
            @JvmField
            val sdkInt = try {
                Class.forName("android.os.Build\$VERSION")
                    ?.getField("SDK_INT")
                    ?.get(null) as? Int
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }

    private fun isSdkAtLeast(version: Int): Boolean =
        VersionHolder.sdkInt == null || VersionHolder.sdkInt >= version
}
