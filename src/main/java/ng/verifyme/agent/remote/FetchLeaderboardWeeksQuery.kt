package ng.verifyme.agent.remote

import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import a2.l_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import y1.m_2
import y1.n_2
import y1.o_2

class FetchLeaderboardWeeksQuery :
    o_2<FetchLeaderboardWeeksQuery.Data, FetchLeaderboardWeeksQuery.Data, m_2.c_2> {
  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun c(): j_2<Data> = j_2.invoke { reader -> Data(reader) }

  override fun b(): String = OPERATION_ID

  override fun queryDocumentHolder() = Unit

  override fun d(): String = QUERY_DOCUMENT

  override fun f(): m_2.c_2 = m_2.b

  /**
   * The response data is returned unchanged, with no wrapping or conversion.
   */
  override fun e(data: Data?): Data? = data

  override fun name(): n_2 = OPERATION_NAME

  data class Data(
    val fetchLeaderboardWeeks: List<FetchLeaderboardWeek>
  ) : m_2.b_2 {
    /**
     * Each week is written through its own marshaller. A null list writes no items.
     */
    override fun marshaller(): k_2 = k_2.invoke { writer ->
      writer.e(RESPONSE_FIELDS[0], this@Data.fetchLeaderboardWeeks) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.b(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.d("fetchLeaderboardWeeks", "fetchLeaderboardWeeks", null, false, null)
      )

      /**
       * Both the list and each element must be non-null. A missing field or a null entry throws
       * NullPointerException here instead of producing a partial list.
       */
      operator fun invoke(reader: l_2): Data =
        Data(fetchLeaderboardWeeks = reader.f(RESPONSE_FIELDS[0]) { reader ->
          reader.c { reader ->
            FetchLeaderboardWeek(reader)
          }
        }!!.map { it!! })

      fun Mapper(): j_2<Data> = j_2.invoke { reader -> Data(reader) }
    }
  }

  data class FetchLeaderboardWeek(
    val __typename: String,
    val week: String?,
    val label: String?
  ) {
    fun marshaller(): k_2 = k_2.invoke { writer ->
      writer.f(FetchLeaderboardWeek.RESPONSE_FIELDS[0], this@FetchLeaderboardWeek.__typename)
      writer.f(FetchLeaderboardWeek.RESPONSE_FIELDS[1], this@FetchLeaderboardWeek.week)
      writer.f(FetchLeaderboardWeek.RESPONSE_FIELDS[2], this@FetchLeaderboardWeek.label)
    }

    companion object {
      /**
       * Indices 0 to 2 are used by position in both the marshaller and the reader, so reordering
       * this array changes which value each property gets.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.f("week", "week", null, true, null),
        ResponseField.g.f("label", "label", null, true, null)
      )

      /**
       * Only __typename is required. A null week or label passes through as null, matching the
       * nullable flags in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: l_2): FetchLeaderboardWeek =
        FetchLeaderboardWeek(__typename = reader.h(RESPONSE_FIELDS[0])!!,
            week = reader.h(RESPONSE_FIELDS[1]), label = reader.h(RESPONSE_FIELDS[2]))

      fun Mapper(): j_2<FetchLeaderboardWeek> = j_2.invoke { reader -> FetchLeaderboardWeek(reader) }
    }
  }

  companion object {
    /**
     * QUERY DOCUMENT
     */
    val QUERY_DOCUMENT: String = h_2.a(
        "query FetchLeaderboardWeeks {\n  fetchLeaderboardWeeks {\n    __typename\n    week\n    label\n  }\n}")

    /**
     * OPERATION ID
     */
    const val OPERATION_ID: String =
        "2f88f4f6870e10e5226cb189853502203a28c60f025058f63ca824db4d208879"

    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "FetchLeaderboardWeeks"
    }
  }
}
