/*
 * Describes the acceptAddressVerification GraphQL mutation to the Apollo runtime: its query text,
 * fixed operation id, name, single request variable, and how the response becomes typed objects.
 * Apollo uses variables() and composeRequestBody to build the request, then responseFieldMapper()
 * to parse the reply. In that reply, Data reads one non-null acceptAddressVerification object,
 * which in turn reads __typename and isOk. The marshaller methods write parsed objects back out
 * using the same RESPONSE_FIELDS arrays, so reading and writing stay aligned by index.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentAddressRequestByIdInput
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class AcceptAddressVerificationMutation(
  val request: AgentAddressRequestByIdInput,
) : Mutation<AcceptAddressVerificationMutation.Data, AcceptAddressVerificationMutation.Data, Operation.Variables>, OperationDefaults<AcceptAddressVerificationMutation.Data, AcceptAddressVerificationMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data serves as both the raw and the wrapped type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $request variable name declared in QUERY_DOCUMENT.
      result["request"] = this@AcceptAddressVerificationMutation.request
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // The input object is written under the same variable name, using the input type's own
      // marshaller.
      return InputFieldMarshaller { writer ->
        writer.writeObject("request", this@AcceptAddressVerificationMutation.request.marshaller())
      }
    }
  }

   override fun variables(): Operation.Variables = variables

   /**
    * Equality depends on request alone, which matches hashCode.
    */
   override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcceptAddressVerificationMutation) return false

    return this.request == other.request
  }

   override fun hashCode(): Int = request.hashCode()

   override fun toString(): String =
       "AcceptAddressVerificationMutation(request=${this.request})"

   class AcceptAddressVerification(
     val __typename: String,
     val isOk: Boolean,
   ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AcceptAddressVerification.__typename)
        // Fields are written in RESPONSE_FIELDS order: index 0 holds __typename and index 1 holds
        // isOk.
        writer.writeBoolean(RESPONSE_FIELDS[1], this@AcceptAddressVerification.isOk)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AcceptAddressVerification) return false

      return this.__typename == other.__typename &&
          this.isOk == other.isOk
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // For a __typename hash h, isOk true gives 31*h+1 and false gives 31*h.
      result = 31 * result + (if (isOk) 1 else 0)
      return result
    }

    override fun toString(): String =
        "AcceptAddressVerification(__typename=${this.__typename}, isOk=${this.isOk})"

    companion object {
      /**
       * The false argument marks both fields as non-optional; invoke and marshaller address them
       * by these indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOk", "isOk", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AcceptAddressVerification {
        // If a field is absent, !! throws NullPointerException instead of producing a partial
        // object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isOk = reader.readBoolean(RESPONSE_FIELDS[1])!!

        return AcceptAddressVerification(
          __typename = __typename,
          isOk = isOk
        )
      }
    }
  }

   class Data(
    val acceptAddressVerification: AcceptAddressVerification,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.acceptAddressVerification.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.acceptAddressVerification == other.acceptAddressVerification
    }

    override fun hashCode(): Int = acceptAddressVerification.hashCode()

    override fun toString(): String =
        "Data(acceptAddressVerification=${this.acceptAddressVerification})"

    companion object {
      /**
       * The arguments map tells Apollo that the field's request argument comes from the operation
       * variable named request rather than from a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("acceptAddressVerification", "acceptAddressVerification",
              mapOf("request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "request")),
              false, null)
      )

      /**
       * readObject hands the lambda a reader scoped to the nested object, and !! fails when the
       * server returns null for it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val acceptAddressVerification =
            reader.readObject<AcceptAddressVerification>(RESPONSE_FIELDS[0]) { reader ->
          AcceptAddressVerification.invoke(reader)
        }!!

        return Data(acceptAddressVerification = acceptAddressVerification)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ed38fedef2fb5fc84e0147faa009ccb4592ebea7828d7ad081fdcb685e2d87d2"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string. The trimmed text is minified
     * once, when the companion object loads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation AcceptAddressVerificationMutation(${'$'}request: AgentAddressRequestByIdInput!) {
    |  acceptAddressVerification(request: ${'$'}request) {
    |    __typename
    |    isOk
    |  }
    |}
    """.trimMargin())

    /**
     * The returned name must equal the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AcceptAddressVerificationMutation"
    }
  }
}
