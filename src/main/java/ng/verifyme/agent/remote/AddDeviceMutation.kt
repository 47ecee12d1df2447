/*
 * Defines the GraphQL mutation that sends an AddDeviceInput to the server's addDevice field and
 * parses the reply into typed Kotlin objects. On the way out, the inner Variables object marshals
 * the request under the variable name request. composeRequestBody then hands the operation to
 * Apollo's composer, which pairs those variables with the query document or the operation ID. On
 * the way back, responseFieldMapper builds Data, whose invoke reads the addDevice object and
 * passes it to AddDevice.invoke for its three scalar fields. Each companion's responseFields array
 * is used for both reading and writing, so its indices must stay aligned with the field order.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.AddDeviceInput
import okio.ByteString

/**
 * Equality, hashing and toString depend only on request, so two instances built from equal inputs
 * compare equal.
 */
class AddDeviceMutation(val request: AddDeviceInput) : Mutation<AddDeviceMutation.Data, AddDeviceMutation.Data, Operation.Variables>, OperationDefaults<AddDeviceMutation.Data, AddDeviceMutation.Data, Operation.Variables> {
  /**
   * This object is created once per instance and returned unchanged by variables(). Because
   * Variables is an inner class, it reads request only when it is marshalled.
   */
  @Transient
  private val variables: Operation.Variables = Variables()

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Apollo calls this to parse the response. The lambda forwards each reader to Data.invoke, which
   * is the same path AddDeviceDataMapper exposes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Data is already the result type, so no wrapping is applied and a null passes straight through.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AddDeviceMutation) return false

    if (request != other.request) return false

    return true
  }

  override fun hashCode(): Int = request.hashCode()

  override fun toString(): String = "AddDeviceMutation(request=$request)"

  data class Data(
    val addDevice: AddDevice
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(responseFields[0], addDevice.marshaller())
      }

    companion object {
      /**
       * Index 0 describes addDevice as a non-optional object. Its argument map binds the field
       * argument request to the operation variable of the same name, which matches the query
       * document.
       */
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("addDevice", "addDevice", mapOf("request" to mapOf("kind"
              to "Variable", "variableName" to "request")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The non-null assertion throws if the server omits addDevice or returns null for it.
        val addDevice = reader.readObject<AddDevice>(responseFields[0]) { reader ->
          AddDevice(reader)
        }!!

        return Data(
          addDevice = addDevice
        )
      }
    }
  }

  data class AddDevice(
    val __typename: String,
    val ok: Boolean,
    val message: String?
  ) {
    /**
     * The writes use indices 0 to 2, so they must follow the order of responseFields below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeBoolean(responseFields[1], ok)
        writer.writeString(responseFields[2], message)
      }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("ok", "ok", null, false, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AddDevice {
        // __typename and ok are declared non-optional, so a missing value throws here instead of
        // producing a partial object.
        val __typename = reader.readString(responseFields[0])!!

        val ok = reader.readBoolean(responseFields[1])!!

        // message is optional and stays null when it is absent.
        val message = reader.readString(responseFields[2])

        return AddDevice(
          __typename = __typename,
          ok = ok,
          message = message
        )
      }
    }
  }

  private inner class Variables : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeObject("request", request.marshaller())
      }

    /**
     * The map holds exactly one entry, keyed request, which matches the name written by
     * marshaller.
     */
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("request" to request)
  }

  companion object {
    /**
     * Apollo sends this identifier in place of the query text when it uses persisted queries, so
     * it has to stay consistent with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "5203c9895e3f6689d96338b6cdb03bbf8d986f7c852823056f3709fd688e52e4"

    /**
     * trimMargin strips the leading bars, and ${'$'} emits a literal dollar sign for the GraphQL
     * variable. The result is minified before use.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation AddDeviceMutation(${'$'}request: AddDeviceInput!) {
        |  addDevice(request: ${'$'}request) {
        |    __typename
        |    ok
        |    message
        |  }
        |}
        """.trimMargin())

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddDeviceMutation"
    }
  }
}
