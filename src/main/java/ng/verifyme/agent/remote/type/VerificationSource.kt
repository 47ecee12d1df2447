package ng.verifyme.agent.remote.type

import y1.f_2

/**
 * Each raw value is spelled exactly like its entry name.
 */
enum class VerificationSource(
  override val rawValue: String
) : f_2 {
  QOREID("QOREID"),
  VERIFYME("VERIFYME"),
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
