package ng.verifyme.agent.remote.type

import graphql.GraphQLEnum

/**
 * rawValue is the exact string exchanged; renaming a constant must keep it.
 */
enum class BusinessArea(override val rawValue: String) : GraphQLEnum {
  RESIDENTIAL("RESIDENTIAL"),

  COMMERCIAL("COMMERCIAL"),

  UNKNOWN__("UNKNOWN__");

  companion object
}
