/*
 * Defines a GraphQL query with no arguments that asks the server whether the agent is approved,
 * and turns the reply into typed objects. OperationRequestBodyComposer builds the request from
 * this operation's id, minified document and empty variables. The reply goes through
 * responseFieldMapper into Data.read, which reads the single isAgentApproved object and passes it
 * to IsAgentApproved.read. Each marshaller writes the fields back through the same RESPONSE_FIELDS
 * arrays that read uses, so reading and writing line up by index.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class IsAgentApprovedQuery : Query<IsAgentApprovedQuery.Data, IsAgentApprovedQuery.Data, Operation.Variables>, OperationDefaults<IsAgentApprovedQuery.Data, IsAgentApprovedQuery.Data, Operation.Variables> {
  /**
   * Forwards to Apollo's composer, which uses the two flags to decide whether the body carries the
   * query text, the persisted-query hash, or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * A new anonymous mapper is built on each call; it does the same work as Data.Mapper by
   * forwarding to Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = IsAgentApprovedQuery.Data.read(responseReader)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * With no variables to send, this returns the shared Operation.EMPTY_VARIABLES instead of building a per-instance
   * variables object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The result type and the data type are both Data, so parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  class IsAgentApproved(
    val __typename: String,
    val ok: Boolean,
    val message: String?
  ) {
    /**
     * Fields are written by index, 0 __typename, 1 ok, 2 message, so this order must match
     * RESPONSE_FIELDS and read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], ok)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact runtime classes means an instance of a subclass never equals an instance
      // of this class.
      if (other == null || this::class != other::class) return false

      other as IsAgentApprovedQuery.IsAgentApproved

      if (__typename != other.__typename) return false
      if (ok != other.ok) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Uses the usual 31-multiplier fold: for ok true and message null this gives
      // 961*h(__typename) + 31.
      result = 31 * result + (if (ok) 1 else 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "IsAgentApproved(__typename=$__typename, ok=$ok, message=$message)"

    companion object {
      /**
       * Only message is marked nullable; __typename and ok are declared required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("ok", "ok", null, false, null), ResponseField.forString("message", "message", null, true, null))

      fun read(reader: ResponseReader): IsAgentApprovedQuery.IsAgentApproved = reader.run {
        // The !! on __typename and ok throws NullPointerException if the server omits them or
        // sends null, while message may be null.
        IsAgentApprovedQuery.IsAgentApproved(readString(RESPONSE_FIELDS[0])!!, readBoolean(RESPONSE_FIELDS[1])!!, readString(RESPONSE_FIELDS[2]))
      }

      class Mapper : ResponseFieldMapper<IsAgentApproved> {
        override fun map(responseReader: ResponseReader): IsAgentApproved = read(responseReader)
      }
    }
  }

  class Data(
    val isAgentApproved: IsAgentApproved
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], isAgentApproved.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as IsAgentApprovedQuery.Data

      if (isAgentApproved != other.isAgentApproved) return false
      return true
    }

    override fun hashCode(): Int {
      return isAgentApproved.hashCode()
    }

    override fun toString(): String = "Data(isAgentApproved=$isAgentApproved)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("isAgentApproved", "isAgentApproved", null, false, null))

      fun read(reader: ResponseReader): IsAgentApprovedQuery.Data = reader.run {
        // readObject yields null when isAgentApproved is absent or null, and the !! then throws
        // instead of building a Data with no result.
        IsAgentApprovedQuery.Data(readObject(RESPONSE_FIELDS[0]) { reader -> IsAgentApprovedQuery.IsAgentApproved.read(reader) }!!)
      }

      class Mapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = read(responseReader)
      }
    }
  }

  companion object {
    /**
     * Hash of the query document; with automatic persisted queries it is
     * sent to the server in place of the query.
     */
    const val OPERATION_ID: String = "1ec01bc62cc4b7bce1054c8611fc73ea167af9df7c7d6490d1c25e370094c445"

    /**
     * Minified once when the companion object loads, collapsing the literal's newlines and
     * indentation before the query is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query IsAgentApprovedQuery {\n" +
        "  isAgentApproved {\n" +
        "    __typename\n" +
        "    ok\n" +
        "    message\n" +
        "  }\n" +
        "}")

    /**
     * The name that name() reports; it matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IsAgentApprovedQuery"
    }
  }
}
