/*
 * Describes a GraphQL query with no arguments that asks for the filterable LGAs of an agent, each
 * with its type name, id and name, and converts the JSON response to and from Kotlin data classes
 * through Apollo's reader and writer APIs. Apollo asks the query for its name, minified document,
 * operation id and variables to build the request. Parsing starts at responseFieldMapper, which
 * builds Data. Data reads the list field and hands each element to
 * FetchFilterableLgasForAgent.invoke. The marshallers reverse this, writing fields by the same
 * RESPONSE_FIELDS positions the readers use.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

class FetchFilterableLgasForAgentQuery() : Query<FetchFilterableLgasForAgentQuery.Data, FetchFilterableLgasForAgentQuery.Data, Operation.Variables>, OperationDefaults<FetchFilterableLgasForAgentQuery.Data, FetchFilterableLgasForAgentQuery.Data, Operation.Variables> {
  /**
   * Returns the parsed data unchanged, so callers get the same Data type that the mapper builds.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

  /**
   * Apollo's composer builds the body from this query's name, document, operation id and
   * variables, which the overrides at the end of the class supply.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)

  data class Data(
    /*
     * Fetch a list of filterable LGA's for an agent
     */
    val fetchFilterableLgasForAgent: List<FetchFilterableLgasForAgent>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { it:ResponseWriter -> 
        it.writeList(RESPONSE_FIELDS[0], fetchFilterableLgasForAgent) { value, listItemWriter ->
         value?.forEach {
          listItemWriter.writeObject(it.marshaller())
         }
        }
       }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("fetchFilterableLgasForAgent", "fetchFilterableLgasForAgent", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader)
         }

      operator fun invoke(reader: ResponseReader): Data = Data(
            fetchFilterableLgasForAgent = reader.readList<FetchFilterableLgasForAgent>(RESPONSE_FIELDS[0]){ obj -> obj.readObject<FetchFilterableLgasForAgent> { reader -> FetchFilterableLgasForAgent.invoke(reader) }
             }!!.map { it!! }
      )
    }
  }

  data class FetchFilterableLgasForAgent(
    val __typename: String,
    val id: Double?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { it:ResponseWriter -> 
       it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
     }

    companion object {
      /**
       * invoke and marshaller address fields by index: 0 is the required __typename, 1 is the
       * optional id and 2 is the optional name, so reordering this array would break both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<FetchFilterableLgasForAgent> = ResponseFieldMapper.invoke { reader -> FetchFilterableLgasForAgent.invoke(reader)
         }

      operator fun invoke(reader: ResponseReader): FetchFilterableLgasForAgent = FetchFilterableLgasForAgent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readDouble(RESPONSE_FIELDS[1]),
      name = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  companion object {
    /**
     * The Operation Id can be used with Automatic Persisted Queries.
     */
    const val OPERATION_ID: String =
        "767947eb3e466e6d5145fcbd4ce604add4e3f7ebd4142ea32f6e7b05020f77f4"

    /**
     * The minimized GraphQL document used as the payload, it has no ignored
     * characters.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchFilterableLgasForAgentQuery {\n  fetchFilterableLgasForAgent {\n    __typename\n    id\n    name\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchFilterableLgasForAgentQuery"
    }
  }

  override fun name(): OperationName = FetchFilterableLgasForAgentQuery.Companion.OPERATION_NAME

  override fun queryDocument(): String = FetchFilterableLgasForAgentQuery.Companion.QUERY_DOCUMENT

  override fun operationId(): String = FetchFilterableLgasForAgentQuery.Companion.OPERATION_ID

  /**
   * The query document declares no arguments, so the shared empty variables object is enough.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
}
