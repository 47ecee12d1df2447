/*
 * Defines a GraphQL query, with no variables, that fetches a list of leaderboard weeks through the
 * Apollo runtime, where each week has a type name and optional week and label strings. The query
 * class supplies the minified document, a fixed operation id and name, and a mapper that turns a
 * ResponseReader into Data. Data reads its list field and builds one FetchLeaderboardWeek per item
 * through their companion invoke functions. The marshaller methods walk the same RESPONSE_FIELDS
 * tables, so reading and writing stay in step only while those tables, invoke and marshaller agree
 * on index order.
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

class FetchLeaderboardWeeksQuery :
    Query<FetchLeaderboardWeeksQuery.Data, FetchLeaderboardWeeksQuery.Data, Operation.Variables>, OperationDefaults<FetchLeaderboardWeeksQuery.Data, FetchLeaderboardWeeksQuery.Data, Operation.Variables> {
  /**
   * Hands body building to the library composer, passing this operation together with both flags,
   * so the document and id come from queryDocument and operationId.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader) }

  override fun operationId(): String = OPERATION_ID

  fun queryDocumentHolder() = Unit

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data and wrapped data are the same type, so the parsed value, null included, is returned as it
   * is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val fetchLeaderboardWeeks: List<FetchLeaderboardWeek>
  ) : Operation.Data {
    /**
     * Writes the list under field 0, and each item writes itself with its own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.fetchLeaderboardWeeks) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("fetchLeaderboardWeeks", "fetchLeaderboardWeeks", null, false, null)
      )

      /**
       * The list field is declared non-null, and the !! on the list and on each element turn a
       * missing list or a null entry into a NullPointerException rather than an empty or shorter
       * list.
       */
      operator fun invoke(reader: ResponseReader): Data =
        Data(fetchLeaderboardWeeks = reader.readList(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject { reader ->
            FetchLeaderboardWeek(reader)
          }
        }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader) }
    }
  }

  data class FetchLeaderboardWeek(
    val __typename: String,
    val week: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FetchLeaderboardWeek.RESPONSE_FIELDS[0], this@FetchLeaderboardWeek.__typename)
      writer.writeString(FetchLeaderboardWeek.RESPONSE_FIELDS[1], this@FetchLeaderboardWeek.week)
      writer.writeString(FetchLeaderboardWeek.RESPONSE_FIELDS[2], this@FetchLeaderboardWeek.label)
    }

    companion object {
      /**
       * Index 0 is __typename, which is required, while 1 is week and 2 is label, both nullable;
       * invoke and marshaller rely on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("week", "week", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      /**
       * Only __typename is forced non-null, so week and label stay null when the response omits
       * them.
       */
      operator fun invoke(reader: ResponseReader): FetchLeaderboardWeek =
        FetchLeaderboardWeek(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            week = reader.readString(RESPONSE_FIELDS[1]), label = reader.readString(RESPONSE_FIELDS[2]))

      fun Mapper(): ResponseFieldMapper<FetchLeaderboardWeek> = ResponseFieldMapper.invoke { reader -> FetchLeaderboardWeek(reader) }
    }
  }

  companion object {
    /**
     * QUERY DOCUMENT
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query FetchLeaderboardWeeks {\n  fetchLeaderboardWeeks {\n    __typename\n    week\n    label\n  }\n}")

    /**
     * OPERATION ID
     */
    const val OPERATION_ID: String =
        "2f88f4f6870e10e5226cb189853502203a28c60f025058f63ca824db4d208879"

    /**
     * name() returns this object to identify the operation as FetchLeaderboardWeeks.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchLeaderboardWeeks"
    }
  }
}
