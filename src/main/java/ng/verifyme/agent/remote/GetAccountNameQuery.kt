/*
 * Describes the GraphQL query getAccountName for the Apollo client. It sends one BankInput object
 * as the request variable and reads back an account name. The input is written as a nested object
 * through BankInput's own marshaller, while valueMap keeps the BankInput instance itself. Parsing
 * runs from responseFieldMapper to Data.invoke and then to GetAccountName.invoke, each reading by
 * index from its RESPONSE_FIELDS array. The matching marshallers write those same indices back, so
 * any change to field order must be made on both sides.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.BankInput
import okio.ByteString

data class GetAccountNameQuery(
  val request: BankInput
) : Query<GetAccountNameQuery.Data, GetAccountNameQuery.Data, Operation.Variables>, OperationDefaults<GetAccountNameQuery.Data, GetAccountNameQuery.Data, Operation.Variables> {
  // Built once per operation and excluded from serialization.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Stores the BankInput instance itself under request, the name the document declares as
    // $request. Its fields are not flattened here.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["request"] = request
      return result
    }

    // Delegates to BankInput's marshaller, so the nested input fields and their encoding are
    // decided by that type, not by this query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("request", request.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands back exactly what the mapper produced, with no extra wrapping, so both result type
   * parameters are Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Forwards all three arguments unchanged, with this query as the source of the name, variables,
   * id and document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  data class Data(
    val getAccountName: GetAccountName
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // The single response field is written at index 0, using the nested object's own marshaller
      // for its contents.
      it.writeObject(RESPONSE_FIELDS[0], getAccountName.marshaller())
    }

    companion object {
      /**
       * The one field passes the $request variable as the request argument. False marks it as
       * required, so it is not optional in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getAccountName", "getAccountName", mapOf<String, Any>("request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "request")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if getAccountName comes back null, so a Data value always carries a
        // GetAccountName.
        val getAccountName = reader.readObject<GetAccountName>(RESPONSE_FIELDS[0]) {
          GetAccountName.invoke(it)
        }!!
        return Data(
          getAccountName = getAccountName
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class GetAccountName(
    val __typename: String,
    val accountName: String
  ) {
    /**
     * Writes __typename at index 0 and accountName at index 1, the same positions invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], accountName)
    }

    companion object {
      /**
       * Neither field is optional, which is why accountName is a non-null String.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accountName", "accountName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetAccountName {
        // Each !! turns a missing value into a NullPointerException during parsing, rather than
        // producing a partly filled result.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val accountName = reader.readString(RESPONSE_FIELDS[1])!!
        return GetAccountName(
          __typename = __typename,
          accountName = accountName
        )
      }

      fun Mapper(): ResponseFieldMapper<GetAccountName> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId and not derived from the document in this class.
     */
    const val OPERATION_ID: String =
        "e938f2be02156a9c16e34fac487f8b20ca544d2fad8ba908fac33c8c4dc94e1c"

    /**
     * Minified once when the companion loads. The document's variable type BankInput! must match
     * the type of the request property.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetAccountName(\$request: BankInput!) {\n" +
        "  getAccountName(request: \$request) {\n" +
        "    __typename\n" +
        "    accountName\n" +
        "  }\n" +
        "}"
    )

    /**
     * Matches the operation name in the document, GetAccountName.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAccountName"
    }
  }
}
