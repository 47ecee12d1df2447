/*
 * Defines a parameterless GraphQL query for leaderboard levels, together with the typed response
 * model Apollo uses to read and write its result. The query object supplies the operation id, the
 * minified document, the name and empty variables, and it builds the request body through
 * OperationRequestBodyComposer. When a response arrives, responseFieldMapper passes the reader to
 * Data.fromReader, which reads the list and hands each item to FetchLeaderboardLevel.fromReader.
 * The marshallers walk the same field tables to write the data back out. Each model's
 * responseFields array is indexed by position, so reads, writes and the array must keep one order.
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
import okio.ByteString

class FetchLeaderboardLevelsQuery : Query<FetchLeaderboardLevelsQuery.Data, FetchLeaderboardLevelsQuery.Data, Operation.Variables>, OperationDefaults<FetchLeaderboardLevelsQuery.Data, FetchLeaderboardLevelsQuery.Data, Operation.Variables> {
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Parsing of a response starts here: Data.fromReader reads the top-level list and then each item
   * in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.fromReader(responseReader) }

  /**
   * The parsed Data is returned unchanged, so the operation's data type and its result type are
   * the same.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val fetchLeaderboardLevels: List<FetchLeaderboardLevel>) : Operation.Data {
    /**
     * Writes the list under responseFields[0] and emits each item through that item's own
     * marshaller; a null list writes no items.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(responseFields[0], fetchLeaderboardLevels) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The list field is declared non-null (the fourth argument is false), and fromReader relies
       * on that.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forList("fetchLeaderboardLevels", "fetchLeaderboardLevels", null, false, null)
      )

      fun fromReader(responseReader: ResponseReader): Data {
        // Both the list and each of its entries are forced non-null with !!, so a missing list or
        // a null entry throws a NullPointerException instead of producing a partial Data.
        return Data(
            fetchLeaderboardLevels = responseReader.readList(responseFields[0]) { listItemReader ->
                listItemReader.readObject { reader -> FetchLeaderboardLevel.fromReader(reader) }
                }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> fromReader(responseReader) }
    }
  }

  /**
   * Only __typename is required; the other five fields stay null when the response leaves them
   * out.
   */
  data class FetchLeaderboardLevel(
    val __typename: String,
    val id: Double?,
    val name: String?,
    val label: String?,
    val value: Double?,
    val color: String?
  ) {
    /**
     * Writes the fields in responseFields index order; for example, index 1 is id, written as a
     * Double.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeDouble(responseFields[1], id)
      writer.writeString(responseFields[2], name)
      writer.writeString(responseFields[3], label)
      writer.writeDouble(responseFields[4], value)
      writer.writeString(responseFields[5], color)
    }

    companion object {
      /**
       * These positions are shared by marshaller and fromReader, so inserting a field in the
       * middle shifts every later index in both.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forString("color", "color", null, true, null)
      )

      /**
       * __typename is forced non-null to match its non-optional declaration, so a missing value
       * throws.
       */
      fun fromReader(responseReader: ResponseReader): FetchLeaderboardLevel {
        return FetchLeaderboardLevel(
            __typename = responseReader.readString(responseFields[0])!!,
            id = responseReader.readDouble(responseFields[1]),
            name = responseReader.readString(responseFields[2]),
            label = responseReader.readString(responseFields[3]),
            value = responseReader.readDouble(responseFields[4]),
            color = responseReader.readString(responseFields[5])
        )
      }

      fun Mapper(): ResponseFieldMapper<FetchLeaderboardLevel> = ResponseFieldMapper { responseReader -> fromReader(responseReader) }
    }
  }

  companion object {
    /**
     * A fixed identifier, returned as is by operationId().
     */
    const val OPERATION_ID: String =
        "e3d9a7cf7fe85088245a6e6b7148dc06c1217168406087c57f7f4cd98b965613"

    /**
     * Minified once when the companion is initialised; it selects the same six fields that
     * FetchLeaderboardLevel reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query FetchLeaderboardLevels {
      |  fetchLeaderboardLevels {
      |    __typename
      |    id
      |    name
      |    label
      |    value
      |    color
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Supplies the operation name that name() returns.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchLeaderboardLevels"
    }
  }
}
