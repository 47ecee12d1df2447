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

/**
 * The query has no variables, and its parsed response is used directly as the result, so the first
 * two type arguments are both Data.
 */
class FetchAgentLeaderboardQuery : o_2<FetchAgentLeaderboardQuery.Data, FetchAgentLeaderboardQuery.Data, m_2.c_2> {
  // operation id
  override fun b(): String = OPERATION_ID

  // query document
  override fun d(): String = QUERY_DOCUMENT

  // the query takes no variables
  override fun f(): m_2.c_2 = m_2.b

  override fun name(): n_2 = OPERATION_NAME

  // maps the response to Data
  override fun c(): j_2<Data> = j_2.invoke { reader -> Data.invoke(reader) }

  /**
   * Parsed Data is already the final result, so it is returned unchanged.
   */
  override fun e(data: Data): Data = data

  // builds the request body
  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val fetchAgentLeaderboard: FetchAgentLeaderboard
  ) : m_2.b_2 {
    override fun marshaller(): k_2 =
        k_2.invoke { writer -> writer.b(RESPONSE_FIELDS[0], fetchAgentLeaderboard.marshaller()) }

    companion object {
      /**
       * A single non-nullable entry, which matches the !! in invoke().
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.e("fetchAgentLeaderboard", "fetchAgentLeaderboard", null, false, null)
      )

      /**
       * Throws NullPointerException if the response has no fetchAgentLeaderboard or has null for
       * it.
       */
      operator fun invoke(reader: l_2): Data {
        return Data(
          fetchAgentLeaderboard = reader.g(RESPONSE_FIELDS[0]) { reader -> FetchAgentLeaderboard.invoke(reader)
          }!!
        )
      }

      /**
       * Builds the same mapper that c() returns on the query.
       */
      fun Mapper(): j_2<Data> = j_2.invoke { reader -> Data.invoke(reader) }
    }
  }

  data class FetchAgentLeaderboard(
    val __typename: String,
    val score: String,
    val agentId: String,
    val firstname: String?,
    val lastname: String?,
    val position: Double?,
    val progression: Double?,
    val level: Level
  ) {
    /**
     * Each field is written at the same index that invoke() reads it from.
     */
    fun marshaller(): k_2 = k_2.invoke { writer ->
      writer.f(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], score)
      writer.f(RESPONSE_FIELDS[2], agentId)
      writer.f(RESPONSE_FIELDS[3], firstname)
      writer.f(RESPONSE_FIELDS[4], lastname)
      writer.g(RESPONSE_FIELDS[5], position)
      writer.g(RESPONSE_FIELDS[6], progression)
      writer.b(RESPONSE_FIELDS[7], level.marshaller())
    }

    companion object {
      /**
       * marshaller() and invoke() both use indices 0 to 7 into this array, so inserting an entry
       * shifts every later index in both. Entries flagged false are the ones invoke() unwraps with
       * !!.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.f("__typename", "__typename", null, false, null),
        ResponseField.f("score", "score", null, false, null),
        ResponseField.f("agentId", "agentId", null, false, null),
        ResponseField.f("firstname", "firstname", null, true, null),
        ResponseField.f("lastname", "lastname", null, true, null),
        ResponseField.c("position", "position", null, true, null),
        ResponseField.c("progression", "progression", null, true, null),
        ResponseField.e("level", "level", null, false, null)
      )

      /**
       * A null __typename, score, agentId or level throws instead of returning a partial object.
       * The names, position and progression may be null.
       */
      operator fun invoke(reader: l_2): FetchAgentLeaderboard {
        return FetchAgentLeaderboard(
          __typename = reader.h(RESPONSE_FIELDS[0])!!,
          score = reader.h(RESPONSE_FIELDS[1])!!,
          agentId = reader.h(RESPONSE_FIELDS[2])!!,
          firstname = reader.h(RESPONSE_FIELDS[3]),
          lastname = reader.h(RESPONSE_FIELDS[4]),
          position = reader.e(RESPONSE_FIELDS[5]),
          progression = reader.e(RESPONSE_FIELDS[6]),
          level = reader.g(RESPONSE_FIELDS[7]) { reader -> Level.invoke(reader) }!!
        )
      }

      fun Mapper(): j_2<FetchAgentLeaderboard> = j_2.invoke { reader -> FetchAgentLeaderboard.invoke(reader) }
    }
  }

  data class Level(
    val __typename: String,
    val name: String?,
    val label: String?,
    val value: Double?,
    val color: String?,
    val description: String?
  ) {
    fun marshaller(): k_2 = k_2.invoke { writer ->
      writer.f(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], name)
      writer.f(RESPONSE_FIELDS[2], label)
      writer.g(RESPONSE_FIELDS[3], value)
      writer.f(RESPONSE_FIELDS[4], color)
      writer.f(RESPONSE_FIELDS[5], description)
    }

    companion object {
      /**
       * Only __typename is required here, and every other level field may be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.f("__typename", "__typename", null, false, null),
        ResponseField.f("name", "name", null, true, null),
        ResponseField.f("label", "label", null, true, null),
        ResponseField.c("value", "value", null, true, null),
        ResponseField.f("color", "color", null, true, null),
        ResponseField.f("description", "description", null, true, null)
      )

      operator fun invoke(reader: l_2): Level {
        return Level(
          __typename = reader.h(RESPONSE_FIELDS[0])!!,
          name = reader.h(RESPONSE_FIELDS[1]),
          label = reader.h(RESPONSE_FIELDS[2]),
          value = reader.e(RESPONSE_FIELDS[3]),
          color = reader.h(RESPONSE_FIELDS[4]),
          description = reader.h(RESPONSE_FIELDS[5])
        )
      }

      fun Mapper(): j_2<Level> = j_2.invoke { reader -> Level.invoke(reader) }
    }
  }

  companion object {
    /**
     * This stays fixed when the QUERY_DOCUMENT text is edited, so the two are kept in step by
     * hand.
     */
    const val OPERATION_ID: String =
        "81e82f1e5aead33f9334769301442a4637943163f383a4be430b4d34b3d46bbb"

    /**
     * Each field selected here needs a matching RESPONSE_FIELDS entry to be read into the data
     * classes.
     */
    private val QUERY_DOCUMENT: String = h_2.a("query FetchAgentLeaderboard {\n" +
        "  fetchAgentLeaderboard {\n" +
        "    __typename\n" +
        "    score\n" +
        "    agentId\n" +
        "    firstname\n" +
        "    lastname\n" +
        "    position\n" +
        "    progression\n" +
        "    level {\n" +
        "      __typename\n" +
        "      name\n" +
        "      label\n" +
        "      value\n" +
        "      color\n" +
        "      description\n" +
        "    }\n" +
        "  }\n" +
        "}")

    private val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "FetchAgentLeaderboard"
    }
  }
}
