/*
 * Defines an Apollo GraphQL query that sends one AgentPaymentHistoryInput as the variable
 * "request" and parses the reply into a list of payment history entries. Apollo gets the variables
 * from variables() and builds the request body through composeRequestBody, using the operation ID
 * and the minified query text. The reply is read by the mapper from responseFieldMapper into Data,
 * which reads the list and builds each GetPaymentHistory from its companion invoke. The
 * marshallers write the same fields back in the same order. Two queries are equal when their
 * requests are equal.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.AgentPaymentHistoryInput
import okio.ByteString

class GetPaymentHistoryQuery(
  val request: AgentPaymentHistoryInput
) : Query<GetPaymentHistoryQuery.Data, GetPaymentHistoryQuery.Data, Operation.Variables>, OperationDefaults<GetPaymentHistoryQuery.Data, GetPaymentHistoryQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = GetPaymentHistoryQueryVariables(this)

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = GetPaymentHistoryQueryDataResponseMapper()

  /**
   * Data is both the raw and the wrapped type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes the flags and scalar adapters unchanged to Apollo's composer, which builds the body
   * from this operation.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Only request takes part, so two queries built from equal inputs are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    var result: Boolean
    if (other is GetPaymentHistoryQuery) {
      val query: GetPaymentHistoryQuery = other as GetPaymentHistoryQuery
      if (request == query.request) {
        result = true
        return result
      }
    }
    result = false
    return result
  }

  override fun hashCode(): Int {
    return request.hashCode()
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String {
    return "GetPaymentHistoryQuery(request=$request)"
  }

  /**
   * One payment entry. Only __typename is required; every other field may be null in the response.
   */
  class GetPaymentHistory(
    val __typename: String,
    val id: Double?,
    val verificationType: String?,
    val totalVerifications: Double?,
    val amount: Double?,
    val paidAt: String?
  ) {
    /**
     * Each field is written with the RESPONSE_FIELDS entry at the same index that invoke reads, so
     * the two must stay in step.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetPaymentHistory.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@GetPaymentHistory.id)
      writer.writeString(RESPONSE_FIELDS[2], this@GetPaymentHistory.verificationType)
      writer.writeDouble(RESPONSE_FIELDS[3], this@GetPaymentHistory.totalVerifications)
      writer.writeDouble(RESPONSE_FIELDS[4], this@GetPaymentHistory.amount)
      writer.writeString(RESPONSE_FIELDS[5], this@GetPaymentHistory.paidAt)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      var result: Boolean
      if (other is GetPaymentHistory) {
        val history: GetPaymentHistory = other as GetPaymentHistory
        if (this.__typename == history.__typename &&
            this.id == history.id &&
            this.verificationType == history.verificationType &&
            this.totalVerifications == history.totalVerifications &&
            this.amount == history.amount &&
            this.paidAt == history.paidAt) {
          result = true
          return result
        }
      }

      result = false
      return result
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0. If all
     * nullable fields are null, the result is __typename.hashCode() times 31^5.
     */
    override fun hashCode(): Int {
      var h: Int = this.__typename.hashCode()
      h = h * 31 + (if (this.id == null) 0 else id.hashCode())
      h = h * 31 + (if (this.verificationType == null) 0 else verificationType.hashCode())
      h = h * 31 + (if (this.totalVerifications == null) 0 else totalVerifications.hashCode())
      h = h * 31 + (if (this.amount == null) 0 else amount.hashCode())
      h = h * 31 + (if (this.paidAt == null) 0 else paidAt.hashCode())
      return h
    }

    override fun toString(): String {
      return "GetPaymentHistory(__typename=" + this.__typename + ", id=" + this.id + ", verificationType=" + this.verificationType + ", totalVerifications=" + this.totalVerifications + ", amount=" + this.amount + ", paidAt=" + this.paidAt + ")"
    }

    companion object {
      /**
       * The fourth argument marks a field optional: false only for __typename, true for the other
       * five.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("id", "id", null, true, null),
          ResponseField.forString("verificationType", "verificationType", null, true, null),
          ResponseField.forDouble("totalVerifications", "totalVerifications", null, true, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("paidAt", "paidAt", null, true, null)
      )

      /**
       * The !! on __typename throws NullPointerException if the reply leaves it null; null for the
       * other fields passes through.
       */
      operator fun invoke(reader: ResponseReader): GetPaymentHistory {
        return GetPaymentHistory(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readDouble(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2]),
            reader.readDouble(RESPONSE_FIELDS[3]),
            reader.readDouble(RESPONSE_FIELDS[4]),
            reader.readString(RESPONSE_FIELDS[5]))
      }

      // Mapper that reads a single payment history entry
      fun Mapper(): ResponseFieldMapper<GetPaymentHistory> = GetPaymentHistoryResponseMapper()
    }
  }

  class Data(val getPaymentHistory: List<GetPaymentHistory>) : Operation.Data {
    /**
     * Writes the list under getPaymentHistory, with each entry as a nested object through that
     * entry's own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.getPaymentHistory) { value, listItemWriter ->
        value?.forEach { history ->
          listItemWriter.writeObject(history.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      var result: Boolean
      if (other is Data) {
        val data: Data = other as Data
        if (this.getPaymentHistory == data.getPaymentHistory) {
          result = true
          return result
        }
      }

      result = false
      return result
    }

    override fun hashCode(): Int {
      return getPaymentHistory.hashCode()
    }

    override fun toString(): String {
      return "Data(getPaymentHistory=" + this.getPaymentHistory + ")"
    }

    companion object {
      /**
       * The argument map binds the field argument request to the operation variable "request",
       * which GetPaymentHistoryQueryVariables supplies.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
              "getPaymentHistory",
              "getPaymentHistory",
              mapOf("request" to mapOf("kind" to "Variable", "variableName" to "request")),
              false,
              null
          )
      )

      /**
       * A null list or any null entry throws NullPointerException because of the two !! checks. An
       * empty list gives Data with an empty list.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readList<GetPaymentHistory>(RESPONSE_FIELDS[0]) { listItemReader ->
              listItemReader.readObject<GetPaymentHistory> { value -> GetPaymentHistory(value) }
            }!!.map { it!! })
      }

      // Mapper that reads the whole response data
      fun Mapper(): ResponseFieldMapper<Data> = GetPaymentHistoryQueryDataResponseMapper()
    }
  }

  companion object {
    /**
     * Returned as-is by operationId().
     */
    const val OPERATION_ID: String = "9f0451e8c847e18b2ef91c7ee7604ef4d56153aef9a385dbfd3b2f3abd7c43f4"
    /**
     * The minifier reduces whitespace in the query text. The selected fields match
     * GetPaymentHistory.RESPONSE_FIELDS, and \$request is escaped so Kotlin keeps it as literal
     * text.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetPaymentHistoryQuery($"
        + "request: AgentPaymentHistoryInput!) {\n  getPaymentHistory(request: \$request) {\n   "
        + " __typename\n    id\n    verificationType\n    totalVerifications\n    amount\n    "
        + "paidAt\n  }\n}")
    /**
     * Returned by name() as the operation's name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetPaymentHistoryQuery"
      }
    }
  }
}
