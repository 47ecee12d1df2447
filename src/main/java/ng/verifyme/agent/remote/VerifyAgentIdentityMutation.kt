package ng.verifyme.agent.remote

import a2.e_2
import a2.f_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.IdentityVerificationRequestInput
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * Verify the identity of an agent
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
data class VerifyAgentIdentityMutation(
	val request: IdentityVerificationRequestInput
) : l_2<VerifyAgentIdentityMutation.Data, VerifyAgentIdentityMutation.Data, m_2.c_2> {
	override fun b(): String = OPERATION_ID

	override fun a(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun toString(): String = "VerifyAgentIdentityMutation(request=$request)"

	/**
	 * Equality and hashing both depend only on request, so mutations with equal requests compare
	 * and hash alike.
	 */
	override fun hashCode(): Int = request.hashCode()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VerifyAgentIdentityMutation) return false
		if (request != other.request) return false
		return true
	}

	override fun name(): n_2 = OPERATION_NAME

  override fun d(): String = QUERY_DOCUMENT

  override fun c(): j_2<Data> = j_2 { responseReader ->
    Data.map(responseReader)
  }

	override fun e(data: Data): Data = data

  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2 {
    override fun b(): e_2 = object : e_2 {
      override fun a(writer: f_2) {
        // The key "request" must match the $request variable in QUERY_DOCUMENT and the
        // variableName in Data.RESPONSE_FIELDS.
        writer.d("request",  request.marshaller())
      }
    }

    override fun c(): Map<String, Any> {
      // A fresh map on each call, so callers never share one map.
      var result = mutableMapOf<String, Any>()
      result["request"] = request
      return result
    }
  }

  override fun f(): m_2.c_2  = variables

	/**
	 * Data from the response after executing this GraphQL operation
	 */
	data class Data(
		val verifyAgentIdentity: VerifyAgentIdentity
	) : m_2.b_2 {
		override fun marshaller(): k_2 = k_2 { writer ->
			writer.b(RESPONSE_FIELDS[0], verifyAgentIdentity.marshaller())
		}

		companion object {
			/**
			 * The argument points to the operation variable by name, not by value.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.g.e("verifyAgentIdentity", "verifyAgentIdentity", mapOf<String, Any>(
          "request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "request"
          )
        ), false, null)
			)

			fun map(reader: a2.l_2): Data = reader.run {
        // A null result throws NullPointerException instead of building Data without a payload.
        val verifyAgentIdentity = g(RESPONSE_FIELDS[0]) { reader ->
          VerifyAgentIdentity.map(reader)
        }!!
				Data(verifyAgentIdentity)
			}
		}
	}

	data class VerifyAgentIdentity(
		val __typename: String,
		/**
		 * Operation result
		 */
		val ok: Boolean,
		/**
		 * Operation 's message
		 */
		val message: String?
	) {
		fun marshaller(): k_2 = k_2 { writer ->
			writer.f(RESPONSE_FIELDS[0], __typename)
			writer.d(RESPONSE_FIELDS[1], ok)
			writer.f(RESPONSE_FIELDS[2], message)
		}

		companion object {
			/**
			 * map and marshaller read this array by index, so the order must stay fixed. message
			 * is the only nullable field.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.g.f("__typename", "__typename", null, false, null),
					ResponseField.g.a("ok", "ok", null, false, null),
					ResponseField.g.f("message", "message", null, true, null)
			)

			fun map(reader: a2.l_2): VerifyAgentIdentity = reader.run {
        // A missing __typename or ok throws NullPointerException, while a missing message stays
        // null.
        val __typename = h(RESPONSE_FIELDS[0])!!
        val ok = d(RESPONSE_FIELDS[1])!!
        val message = h(RESPONSE_FIELDS[2])
				VerifyAgentIdentity(__typename, ok, message)
			}
		}
	}

	companion object {
		const val OPERATION_ID: String =
		    "629437a931df46db4c3298d3bb5921674bfb9540c9b04ed85d1ffdb1803eea2c"

		/**
		 * ${'$'} gives a literal dollar sign so Kotlin does not interpolate it. trimMargin strips
		 * everything up to each leading "|".
		 */
		val QUERY_DOCUMENT: String = h_2.a(
		    """
		    |mutation VerifyAgentIdentity(${'$'}request: IdentityVerificationRequestInput!) {
		    |  verifyAgentIdentity(request: ${'$'}request) {
		    |    __typename
		    |    ok
		    |    message
		    |  }
		    |}
		    """.trimMargin()
		  )

		val OPERATION_NAME: n_2 = object : n_2 {
			override fun name(): String = "VerifyAgentIdentity"
		}
	}
}
