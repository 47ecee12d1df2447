/*
 * Maps GraphQL business area enum values to Kotlin constants by their raw string names.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.EnumValue

enum class BusinessArea(override val rawValue: String) : EnumValue {
  RESIDENTIAL("RESIDENTIAL"),

  COMMERCIAL("COMMERCIAL"),

  UNKNOWN__("UNKNOWN__");

  companion object
}
