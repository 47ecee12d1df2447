/*
 * Defines a GraphQL query with no variables that fetches a single leaderboard object, together
 * with its nested level, and maps the JSON reply into nested Kotlin data classes. The runtime
 * calls queryDocument, variables and composeRequestBody to build the request, then
 * responseFieldMapper to parse the reply. Data reads the top-level object and hands it to
 * FetchAgentLeaderboard, which hands its level to Level. Each class keeps a RESPONSE_FIELDS array.
 * Its invoke reader and its marshaller both address fields by index in that array, so the three
 * must stay in the same order.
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

/**
 * Data serves as both the parsed and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
class FetchAgentLeaderboardQuery : Query<FetchAgentLeaderboardQuery.Data, FetchAgentLeaderboardQuery.Data, Operation.Variables>, OperationDefaults<FetchAgentLeaderboardQuery.Data, FetchAgentLeaderboardQuery.Data, Operation.Variables> {
  // operation id
  override fun operationId(): String = OPERATION_ID

  // query document
  override fun queryDocument(): String = QUERY_DOCUMENT

  // the query takes no variables
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  // maps the response to Data
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }

  /**
   * Returns its argument unchanged because the wrapped type is Data itself, so a null argument
   * yields null.
   */
  override fun wrapData(data: Data?): Data? = data

  // builds the request body
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val fetchAgentLeaderboard: FetchAgentLeaderboard
  ) : Operation.Data {
    // Writes the nested object under RESPONSE_FIELDS[0] and leaves its contents to
    // FetchAgentLeaderboard.marshaller.
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer -> writer.writeObject(RESPONSE_FIELDS[0], fetchAgentLeaderboard.marshaller()) }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("fetchAgentLeaderboard", "fetchAgentLeaderboard", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the reply has no fetchAgentLeaderboard or it is null, so parsing fails
        // instead of producing a partial Data. The inner lambda's reader shadows the outer one and
        // reads the nested object's own fields.
        return Data(
          fetchAgentLeaderboard = reader.readObject(RESPONSE_FIELDS[0]) { reader -> FetchAgentLeaderboard.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }
  }

  /**
   * score is a String, while position and progression are nullable Doubles.
   */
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
     * Writes fields in RESPONSE_FIELDS index order. Nullable values such as firstname or position
     * are passed to the writer as they are, including null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], score)
      writer.writeString(RESPONSE_FIELDS[2], agentId)
      writer.writeString(RESPONSE_FIELDS[3], firstname)
      writer.writeString(RESPONSE_FIELDS[4], lastname)
      writer.writeDouble(RESPONSE_FIELDS[5], position)
      writer.writeDouble(RESPONSE_FIELDS[6], progression)
      writer.writeObject(RESPONSE_FIELDS[7], level.marshaller())
    }

    companion object {
      /**
       * The boolean argument marks a field as optional. It is false for __typename, score, agentId
       * and level, which invoke reads with !!, and true for the four nullable fields.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("score", "score", null, false, null),
        ResponseField.forString("agentId", "agentId", null, false, null),
        ResponseField.forString("firstname", "firstname", null, true, null),
        ResponseField.forString("lastname", "lastname", null, true, null),
        ResponseField.forDouble("position", "position", null, true, null),
        ResponseField.forDouble("progression", "progression", null, true, null),
        ResponseField.forObject("level", "level", null, false, null)
      )

      /**
       * A reply with score null throws here, while a null firstname, lastname, position or
       * progression simply stays null in the result.
       */
      operator fun invoke(reader: ResponseReader): FetchAgentLeaderboard {
        return FetchAgentLeaderboard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          score = reader.readString(RESPONSE_FIELDS[1])!!,
          agentId = reader.readString(RESPONSE_FIELDS[2])!!,
          firstname = reader.readString(RESPONSE_FIELDS[3]),
          lastname = reader.readString(RESPONSE_FIELDS[4]),
          position = reader.readDouble(RESPONSE_FIELDS[5]),
          progression = reader.readDouble(RESPONSE_FIELDS[6]),
          level = reader.readObject(RESPONSE_FIELDS[7]) { reader -> Level.invoke(reader) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FetchAgentLeaderboard> = ResponseFieldMapper.invoke { reader -> FetchAgentLeaderboard.invoke(reader) }
    }
  }

  /**
   * Every field except __typename is nullable, so invoke asserts only that one.
   */
  data class Level(
    val __typename: String,
    val name: String?,
    val label: String?,
    val value: Double?,
    val color: String?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], label)
      writer.writeDouble(RESPONSE_FIELDS[3], value)
      writer.writeString(RESPONSE_FIELDS[4], color)
      writer.writeString(RESPONSE_FIELDS[5], description)
    }

    companion object {
      /**
       * Follows the same ordering contract as the parent's array. value at index 3 is read and
       * written as a double, and every other entry is a string.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forString("color", "color", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * A level object carrying only __typename yields a Level whose other five fields are all
       * null.
       */
      operator fun invoke(reader: ResponseReader): Level {
        return Level(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1]),
          label = reader.readString(RESPONSE_FIELDS[2]),
          value = reader.readDouble(RESPONSE_FIELDS[3]),
          color = reader.readString(RESPONSE_FIELDS[4]),
          description = reader.readString(RESPONSE_FIELDS[5])
        )
      }

      fun Mapper(): ResponseFieldMapper<Level> = ResponseFieldMapper.invoke { reader -> Level.invoke(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "81e82f1e5aead33f9334769301442a4637943163f383a4be430b4d34b3d46bbb"

    /**
     * The multi-line text is minified once, when the companion is initialized, so queryDocument
     * returns the same compacted string on every call. Its selection set names exactly the fields
     * in the RESPONSE_FIELDS arrays. Adding a field here also needs a matching array entry,
     * constructor parameter, read and write.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchAgentLeaderboard {\n" +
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

    /**
     * One anonymous instance is shared by every query object, and its name matches the operation
     * name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAgentLeaderboard"
    }
  }
}
