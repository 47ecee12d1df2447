/*
 * Describes the GraphQL mutation forgetPassword for the Apollo client. The constructor's source
 * and username become the request variables, and the companion holds the minified document, an
 * operation id and the operation name. When a response arrives, responseFieldMapper passes the
 * reader to Data.invoke, which reads the forgetPassword object and hands its reader to
 * ForgetPassword.invoke. Each nested type reads and writes fields by index from its own
 * RESPONSE_FIELDS array, so its reader and its marshaller must use the same order.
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
import okio.ByteString

data class ForgetPasswordMutation(
  val source: String,
  val username: String
) : Mutation<ForgetPasswordMutation.Data, ForgetPasswordMutation.Data, Operation.Variables>, OperationDefaults<ForgetPasswordMutation.Data, ForgetPasswordMutation.Data, Operation.Variables> {
  // Built once per operation and excluded from serialization.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both entries come from the constructor values this object captures. Because the property is
    // declared in the body, copy() builds a fresh variables object for the new values, and equals
    // ignores it. The keys match the $source and $username names in the document.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["source"] = source
      result["username"] = username
      return result
    }

    // Writes the same two values under the same keys as valueMap, both as string inputs.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("source", source)
      it.writeString("username", username)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, which is why Data fills both the data and wrapped-data type
   * parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes the flags and scalar adapters straight through, along with this operation, from which
   * the composer can read the name, variables, id and document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  data class Data(
    val forgetPassword: ForgetPassword
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 is the only entry here; the nested object writes its own fields through its own
      // marshaller.
      it.writeObject(RESPONSE_FIELDS[0], forgetPassword.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's source and username arguments to the operation
       * variables of the same names. False marks the field as non-optional, and the trailing null
       * means it has no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("forgetPassword", "forgetPassword", mapOf<String,
            Any>("source" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "source"), "username" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "username")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The reader resolves the nested object and runs ForgetPassword.invoke on it. The !! turns
        // a null forgetPassword into a NullPointerException instead of building a Data that holds
        // null.
        val forgetPassword = reader.readObject<ForgetPassword>(RESPONSE_FIELDS[0]) {
          ForgetPassword.invoke(it)
        }!!
        return Data(
          forgetPassword = forgetPassword
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class ForgetPassword(
    val __typename: String,
    val ok: Boolean,
    val message: Boolean?
  ) {
    /**
     * Writes in RESPONSE_FIELDS order: 0 is __typename, 1 is ok and 2 is message. Message may be
     * written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], ok)
      it.writeBoolean(RESPONSE_FIELDS[2], message)
    }

    companion object {
      /**
       * Only message is declared optional (true), matching its nullable property; __typename and
       * ok are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("ok", "ok", null, false, null),
        ResponseField.forBoolean("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ForgetPassword {
        // A missing __typename or ok throws through !!. Message simply stays null when the
        // response omits it or sends null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val ok = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val message = reader.readBoolean(RESPONSE_FIELDS[2])
        return ForgetPassword(
          __typename = __typename,
          ok = ok,
          message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<ForgetPassword> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned as is by operationId; nothing in this class derives or checks it.
     */
    const val OPERATION_ID: String =
        "5f4ae27f69389980e0e9c201cb14c81a7963cb1c7f1367f3a5fc76f46ee7a7ff"

    /**
     * Minified once when the companion is initialized, so every queryDocument call returns the
     * same compacted string without repeating the work.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation ForgetPasswordMutation(\$source: String!, \$username: String!) {\n" +
        "  forgetPassword(source: \$source, username: \$username) {\n" +
        "    __typename\n" +
        "    ok\n" +
        "    message\n" +
        "  }\n" +
        "}"
    )

    /**
     * Uses the mutation's label from the document, ForgetPasswordMutation, not the server field
     * name forgetPassword.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ForgetPasswordMutation"
    }
  }
}
