/*
 * Describes the GraphQL mutation that sends an UpdateAgentInput and reads back the updated agent's
 * __typename and id. The runtime pulls variables, document and name from it, and
 * composeRequestBody builds the request bytes. Parsing goes from responseFieldMapper to Data,
 * which reads the updateAgent object and delegates to UpdateAgent, while the marshallers write the
 * same fields back in the same order. The id field is a custom scalar, so it is read and written
 * through the scalar adapters for CustomType.ID rather than as a plain string.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.CustomType
import ng.verifyme.agent.remote.type.UpdateAgentInput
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

class UpdateAgentMutation(
  val request: UpdateAgentInput
) : Mutation<UpdateAgentMutation.Data, UpdateAgentMutation.Data, Operation.Variables>, OperationDefaults<UpdateAgentMutation.Data, UpdateAgentMutation.Data, Operation.Variables>
    {
  /**
   * Created once per instance around request and excluded from Java serialization, and its key
   * "request" must match $request in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result.put("request", request)
      return result
    }

    // Nested fields of the input are written by UpdateAgentInput's own marshaller, not here.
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
   * Operations are equal when they are the same class and carry an equal request, which is also
   * the only input to hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != this.javaClass) return false

    other as UpdateAgentMutation

    if (request != other.request) return false

    return true
  }

  override fun hashCode(): Int {
    return request.hashCode()
  }

  override fun toString(): String {
    return "UpdateAgentMutation(request=$request)"
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to Apollo's composer, which uses operationId, queryDocument, name and the variables
   * marshaller above.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class UpdateAgent(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and it holds only while
      // index 1 is built with forCustomType, since any other builder would make it throw
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))

      operator fun invoke(reader: ResponseReader): UpdateAgent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is converted through the adapter for CustomType.ID and expected as a
        // String, and a null value throws at the !!.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        UpdateAgent(
          __typename = __typename,
          id = id
        )
      }
    }
  }

  data class Data(
    val updateAgent: UpdateAgent
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateAgent.marshaller())
    }

    companion object {
      /**
       * Binds the updateAgent field's request argument to the operation variable request, as in
       * updateAgent(request: $request).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateAgent", "updateAgent", mapOf<String, Any>(
            "request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "request"
            )
        ), false, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val updateAgent = readObject<UpdateAgent>(RESPONSE_FIELDS[0]) { reader ->
          UpdateAgent(reader)
        }!!
        Data(
          updateAgent = updateAgent
        )
      }
    }
  }

  companion object {
    /**
     * Opaque constant returned by operationId() and handed to the request composer.
     */
    const val OPERATION_ID: String =
        "67f1d9c283839af260cc5fb2316e18b42313c415a60ab259d67c26879a023c06"

    /**
     * Minified once when the companion loads, and its __typename and id selection must match what
     * UpdateAgent reads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateAgentMutation(\$request: UpdateAgentInput!) {\n" +
            "  updateAgent(request: \$request) {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateAgentMutation"
    }
  }
}
