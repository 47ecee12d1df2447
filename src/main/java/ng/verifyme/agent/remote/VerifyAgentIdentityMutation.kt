/*
 * Wraps one GraphQL mutation that sends an IdentityVerificationRequestInput and reads back a
 * typename, a success flag and an optional message. The request is exposed as the "request"
 * variable, both marshalled for the wire and as a value map. composeRequestBody hands this
 * operation to Apollo's composer, which takes the id, document and variables from the methods
 * here. Responses go through responseFieldMapper into Data.map, which reads the
 * verifyAgentIdentity object and delegates to VerifyAgentIdentity.map. The marshallers write the
 * same fields back in RESPONSE_FIELDS order.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.IdentityVerificationRequestInput
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Verify the identity of an agent
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
data class VerifyAgentIdentityMutation(
	val request: IdentityVerificationRequestInput
) : Mutation<VerifyAgentIdentityMutation.Data, VerifyAgentIdentityMutation.Data, Operation.Variables>, OperationDefaults<VerifyAgentIdentityMutation.Data, VerifyAgentIdentityMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	/**
	 * Both flags and the adapters pass straight through, so the body holds only what operationId,
	 * queryDocument and variables supply.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun toString(): String = "VerifyAgentIdentityMutation(request=$request)"

	/**
	 * Equality and hashing use only request, so two mutations with equal inputs count as the same
	 * operation.
	 */
	override fun hashCode(): Int = request.hashCode()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VerifyAgentIdentityMutation) return false
		if (request != other.request) return false
		return true
	}

	override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.map(responseReader)
  }

	/**
	 * Data is both the response and the wrapped type, so the data is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key "request" must match the $request variable declared in QUERY_DOCUMENT and named
        // in the argument map of Data's response field.
        writer.writeObject("request",  request.marshaller())
      }
    }

    override fun valueMap(): Map<String, Any> {
      var result = mutableMapOf<String, Any>()
      result["request"] = request
      return result
    }
  }

  override fun variables(): Operation.Variables  = variables

	/**
	 * Data from the response after executing this GraphQL operation
	 */
	data class Data(
		val verifyAgentIdentity: VerifyAgentIdentity
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], verifyAgentIdentity.marshaller())
		}

		companion object {
			/**
			 * The argument map tells Apollo that the field's request argument comes from the
			 * "request" variable; false marks the field as not optional.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forObject("verifyAgentIdentity", "verifyAgentIdentity", mapOf<String, Any>(
          "request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "request"
          )
        ), false, null)
			)

			fun map(reader: ResponseReader): Data = reader.run {
        // The !! throws NullPointerException if the response lacks verifyAgentIdentity.
        val verifyAgentIdentity = readObject(RESPONSE_FIELDS[0]) { reader ->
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
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], ok)
			writer.writeString(RESPONSE_FIELDS[2], message)
		}

		companion object {
			/**
			 * map and marshaller both index this array as 0 typename, 1 ok, 2 message, so
			 * reordering it breaks both; only message is marked optional.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forBoolean("ok", "ok", null, false, null),
					ResponseField.forString("message", "message", null, true, null)
			)

			fun map(reader: ResponseReader): VerifyAgentIdentity = reader.run {
        // A missing __typename or ok throws through !!, while a missing message simply becomes
        // null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ok = readBoolean(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])
				VerifyAgentIdentity(__typename, ok, message)
			}
		}
	}

	companion object {
		/**
		 * Returned by operationId() for the request body composer.
		 */
		const val OPERATION_ID: String =
		    "629437a931df46db4c3298d3bb5921674bfb9540c9b04ed85d1ffdb1803eea2c"

		/**
		 * trimMargin strips the leading '|' margins, ${'$'} emits a literal dollar sign instead of
		 * Kotlin interpolation, and minify compacts the text once when the class loads.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

		/**
		 * Matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "VerifyAgentIdentity"
		}
	}
}
