/*
 * Describes one GraphQL mutation that sends an AgentAvailabilityInput and parses the server's
 * reply into typed objects. The Apollo runtime takes the variables, the minified document and the
 * name from it, and composeRequestBody turns them into request bytes. On reply,
 * responseFieldMapper hands the reader to Data, which reads the single updateAgentAvailability
 * object and passes a nested reader to UpdateAgentAvailability for __typename and ok. Each type's
 * marshaller walks the same RESPONSE_FIELDS array to write the data back out, in the order it was
 * read.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentAvailabilityInput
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

class UpdateAgentAvailabilityMutation(
  val request: AgentAvailabilityInput
) : Mutation<UpdateAgentAvailabilityMutation.Data, UpdateAgentAvailabilityMutation.Data,
    Operation.Variables>, OperationDefaults<UpdateAgentAvailabilityMutation.Data, UpdateAgentAvailabilityMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result.put("request", request)
      return result
    }

    // Nested fields of the input are written by the input's own marshaller, not here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("request", request.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Operations are equal when they are the same class and carry an equal request, and hashCode
   * uses request alone so equal operations hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != this.javaClass) return false

    other as UpdateAgentAvailabilityMutation

    if (request != other.request) return false

    return true
  }

  override fun hashCode(): Int {
    return request.hashCode()
  }

  override fun toString(): String {
    return "UpdateAgentAvailabilityMutation(request=$request)"
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to Apollo's composer, which draws on operationId, queryDocument, name and the
   * variables marshaller defined above.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class UpdateAgentAvailability(
    val __typename: String,
    val ok: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], ok)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("ok", "ok", null, false, null))

      /**
       * Reads fields in RESPONSE_FIELDS order, and the !! makes a missing or null __typename or ok
       * throw NullPointerException instead of returning a partial object.
       */
      operator fun invoke(reader: ResponseReader): UpdateAgentAvailability = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ok = readBoolean(RESPONSE_FIELDS[1])!!
        UpdateAgentAvailability(
          __typename = __typename,
          ok = ok
        )
      }
    }
  }

  data class Data(
    val updateAgentAvailability: UpdateAgentAvailability
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateAgentAvailability.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's request argument to the operation variable request,
       * mirroring updateAgentAvailability(request: $request) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateAgentAvailability", "updateAgentAvailability", mapOf<String,
            Any>(
            "request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "request"
            )
        ), false, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val updateAgentAvailability = readObject<UpdateAgentAvailability>(RESPONSE_FIELDS[0]) {
          reader -> UpdateAgentAvailability(reader)
        }!!
        Data(
          updateAgentAvailability = updateAgentAvailability
        )
      }
    }
  }

  companion object {
    /**
     * Opaque constant returned by operationId() and handed to the request composer.
     */
    const val OPERATION_ID: String =
        "76f61ff62c022c18bce551097cee5f23eeba2982c4e20daee95ef5af2b343773"

    /**
     * Minified once when the companion loads, and its selected fields must match those read by
     * UpdateAgentAvailability.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateAgentAvailabilityMutation(\$request: AgentAvailabilityInput!) {\n" +
            "  updateAgentAvailability(request: \$request) {\n" +
            "    __typename\n" +
            "    ok\n" +
            "  }\n" +
            "}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateAgentAvailabilityMutation"
    }
  }
}
