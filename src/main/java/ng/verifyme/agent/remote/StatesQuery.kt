/*
 * Describes a GraphQL query for the states of one country, identified by a floating-point
 * countryId, and maps the reply to typed objects. The client reads this query's name, ID, document
 * and variables, and builds the request body through OperationRequestBodyComposer. On a reply,
 * responseFieldMapper builds Data, whose factory reads the states list and builds each State from
 * the same reader. Marshallers write Data and each State back out, field by field, in the order of
 * their RESPONSE_FIELDS arrays.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class StatesQuery(val countryId: Double) : Query<StatesQuery.Data, StatesQuery.Data, Operation.Variables>, OperationDefaults<StatesQuery.Data, StatesQuery.Data, Operation.Variables> {

  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
              return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                  writer.writeDouble("countryId", countryId)
                  }
                }
              }

                override fun valueMap(): Map<String, Any?> {
                  val valueMap = mutableMapOf<String, Any?>()
                valueMap["countryId"] = countryId
                  return valueMap
                }
            }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes both flags through unchanged to the shared composer, which reads this operation's
   * variables, ID and document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
  OperationRequestBodyComposer.compose(this,
  autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data(responseReader)
    }
  }

  /**
   * Data is already the final form, so the value passes through as is, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  data class Data(
    val states: List<State>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes the list under the states field, and each State writes itself through its own
      // marshaller. A null list writes no items.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(
        Data.RESPONSE_FIELDS[0],
        states,
        { list, listItemWriter ->
          list?.forEach { listItem ->
             listItemWriter.writeObject(listItem.marshaller())
            }
          }
        )
      }
    }

    companion object {
      
      /**
       * The states field takes its countryId argument from the query variable of that name, not
       * from a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("states", "states", mapOf<String, Any?>(
          "countryId" to mapOf<String, String>(
            "kind" to "Variable",
            "variableName" to "countryId"
            )
          ), false, null)
        )
      /**
       * Throws NullPointerException if the list or any entry in it is null, so every State held in
       * Data is non-null.
       */
      operator fun invoke(`reader`: ResponseReader): Data {
        return Data(
          reader.readList<State>(RESPONSE_FIELDS[0],
          {listItemReader -> listItemReader.readObject<State> {
            responseReader ->
             State(responseReader)}})!!.map { it!! }
        )
      }
    }
  }

  data class State(
    val __typename: String,
    val id: Double,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(State.RESPONSE_FIELDS[0],
        __typename
        )
        writer.writeDouble(State.RESPONSE_FIELDS[1],
        id
        )
        writer.writeString(State.RESPONSE_FIELDS[2],
        name
        )
      }
    }

    companion object {
      
      /**
       * Position matters, because marshaller and invoke index into this array: 0 is __typename, 1
       * is id and 2 is name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
        )
      /**
       * Every field is required, so a missing __typename, id or name throws NullPointerException
       * instead of building a partial State.
       */
      operator fun invoke(`reader`: ResponseReader): State = reader.run {
        State(__typename = readString(State.RESPONSE_FIELDS[0])!!,
        id = readDouble(State.RESPONSE_FIELDS[1])!!,
        name = readString(State.RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  
  companion object {
    const val OPERATION_ID: String =
        "f1475dd7d712488a5369cc9be18c1ba7d573fb45fda7caf94d98ab683378c54c"

    /**
     * The margin-stripped text is minified once. The ${'$'} escapes put a literal dollar sign
     * before countryId, so Kotlin does not read it as a template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query StatesQuery(${'$'}countryId: Float!) {
        |  states(countryId: ${'$'}countryId) {
        |    __typename
        |    id
        |    name
        |  }
        |}
        """.trimMargin())

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StatesQuery"
    }
  }
}
