/*
 * Describes a GraphQL mutation that sends one request input object and reads back a typename and
 * an isOk flag. The outer class gives Apollo the query text, id, name and variables, and
 * OperationRequestBodyComposer turns these into the request body. Responses flow through
 * responseFieldMapper into Data.invoke, which reads the nested object, whose own invoke reads its
 * two scalars. The marshallers walk the same path in reverse, writing fields in RESPONSE_FIELDS
 * order.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
import com.apollographql.apollo.api.internal.ResponseWriter

class VerifyAddressVerificationMutation(
  val request: ng.verifyme.agent.remote.type.VerifyAddressVerification
) : Mutation<VerifyAddressVerificationMutation.Data, VerifyAddressVerificationMutation.Data, Operation.Variables>, OperationDefaults<VerifyAddressVerificationMutation.Data, VerifyAddressVerificationMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the operation skips it; it is built from request
   * when the object is constructed.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key must match the $request variable in QUERY_DOCUMENT, and the input object writes
        // its own fields through its marshaller.
        writer.writeObject("request", request.marshaller())
      }
    }

    // Builds a new map on each call, holding the request object itself rather than its marshalled
    // form.
    override fun valueMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("request", request)
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  /**
   * Apollo calls this to parse the response, and the lambda hands the reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }

  override fun operationId() = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  /**
   * Equality depends only on request, which keeps it consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerifyAddressVerificationMutation) return false

    if (request != other.request) return false

    return true
  }

  override fun variables() = variables

  /**
   * Data and wrapped data are the same type here, so the parsed result is passed through
   * unchanged, including null.
   */
  override fun wrapData(data: Data?) = data

  override fun hashCode() = request.hashCode()

  override fun name(): OperationName = OPERATION_NAME

  override fun toString() = "VerifyAddressVerificationMutation(request=$request)"

  data class Data(val verifyAddressVerification: VerifyAddressVerification) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeObject(RESPONSE_FIELDS[0], verifyAddressVerification.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field's request argument to the operation variable named
       * request instead of an inline value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "verifyAddressVerification",
            "verifyAddressVerification",
            mapOf(
              "request" to mapOf(
                "kind" to "Variable",
                "variableName" to "request"
              )
            ),
            false,
            null
          )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so a null object fails at !! with
        // NullPointerException instead of producing a Data.
        return reader.readObject(RESPONSE_FIELDS[0]) { reader2: ResponseReader ->
          VerifyAddressVerification(reader2)
        }!!.let { Data(it) }
      }
    }
  }

  data class VerifyAddressVerification(val __typename: String, val isOk: Boolean) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@VerifyAddressVerification.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@VerifyAddressVerification.isOk)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isOk", "isOk", null, false, null)
      )

      /**
       * Each field is read by its position in RESPONSE_FIELDS, and a null for either throws
       * instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): VerifyAddressVerification = VerifyAddressVerification(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            isOk = reader.readBoolean(RESPONSE_FIELDS[1])!!
          )
    }
  }

  companion object {
    const val OPERATION_ID: String = "8e3e90d4b5d2c2e0a2fced14b4f33dfca8ed748fd933552e88f52050db899caf"

    /**
     * The dollar signs are escaped so Kotlin keeps $request literal instead of interpolating it,
     * and minifying happens once when the class loads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation VerifyAddressVerification(\$request: VerifyAddressVerification!) {\n" +
        "  verifyAddressVerification(request: \$request) {\n" +
        "    __typename\n" +
        "    isOk\n" +
        "  }\n" +
        "}")

    /**
     * This name matches the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "VerifyAddressVerification"
    }
  }
}
