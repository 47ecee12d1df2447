/*
 * Pairs each GraphQL custom scalar name with the Kotlin class it maps to: ID becomes String, while
 * DateTime and VFileUpload stay untyped as Any.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  DATETIME {
    override fun className() = "kotlin.Any"

    override fun typeName() = "DateTime"
  },

  ID {
    override fun className() = "kotlin.String"

    override fun typeName() = "ID"
  },

  VFILEUPLOAD {
    override fun className() = "kotlin.Any"

    override fun typeName() = "VFileUpload"
  },
}
