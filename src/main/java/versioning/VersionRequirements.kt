/*
 * Wraps the requirement list of a Kotlin metadata table. Any id outside the list yields null, and
 * all tables with no requirements share one empty instance.
 */
package versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable

/**
 * Version requirements read from a requirement table, looked up by index.
 */
class VersionRequirements private constructor(
    private val requirements: List<VersionRequirement>
) {
    fun getRequirement(id: Int): VersionRequirement? {
        // getOrNull also returns null for negative ids.
        return requirements.getOrNull(id)
    }

    companion object {
        private val EMPTY = VersionRequirements(emptyList())

        fun create(table: VersionRequirementTable): VersionRequirements =
            if (table.requirementCount == 0) {
                getEmpty()
            } else VersionRequirements(table.requirementList)

        fun getEmpty(): VersionRequirements {
            return EMPTY
        }
    }
}
