/*
 * Lists the verification sources a GraphQL query can name, and each rawValue matches its constant.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.EnumValue

enum class VerificationSource(
  override val rawValue: String
) : EnumValue {
  QOREID("QOREID"),
  VERIFYME("VERIFYME"),
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
