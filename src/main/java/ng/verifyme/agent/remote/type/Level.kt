/*
 * Maps the server's level strings to enum constants and falls back to UNKNOWN__ for unrecognised
 * ones.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.EnumValue

enum class Level(
  override val rawValue: String
) : EnumValue {
  GOLD("GOLD"),
  SILVER("SILVER"),
  BRONZE("BRONZE"),
  UNRANKED("UNRANKED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans all constants with exact, case-sensitive matching, so "gold" becomes UNKNOWN__ rather
     * than GOLD.
     */
    fun fromRawValue(rawValue: String): Level = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
