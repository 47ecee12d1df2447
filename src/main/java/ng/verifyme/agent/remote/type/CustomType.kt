package ng.verifyme.agent.remote.type

import graphql.CustomTypeDef

/**
 * DateTime and VFileUpload map to kotlin.Any, so their values stay untyped.
 */
enum class CustomType : CustomTypeDef {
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
