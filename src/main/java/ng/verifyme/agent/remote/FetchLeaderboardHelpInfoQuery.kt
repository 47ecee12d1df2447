/*
 * Defines a GraphQL query with no variables that fetches a list of name/value entries, along with
 * the nested data classes that read and write its response. Reading starts when Apollo asks
 * responseFieldMapper for a DataResponseMapper, which calls Data.map. Data.map reads the top
 * object and passes it to FetchLeaderboardHelpInfo.map, which maps each list element through
 * Data1.map. Marshalling runs the same nesting in reverse, with each class writing its own fields
 * and then calling its children's marshallers. In each companion, the map and marshal methods use
 * the same indexes into RESPONSE_FIELDS, so the array order must stay fixed.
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
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Data is given as both the response type and the wrapped type, which is why wrapData can return
 * its argument as it is.
 */
class FetchLeaderboardHelpInfoQuery() : Query<FetchLeaderboardHelpInfoQuery.Data,
        FetchLeaderboardHelpInfoQuery.Data, Operation.Variables>, OperationDefaults<FetchLeaderboardHelpInfoQuery.Data,
        FetchLeaderboardHelpInfoQuery.Data, Operation.Variables> {
    // Operation id
    override fun operationId(): String {
        return OPERATION_ID
    }

    // Query document
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    // Wraps the response data unchanged
    override fun wrapData(data: Data?): Data? {
        return data
    }

    // The query takes no variables
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    // Maps the response into Data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataResponseMapper()
    }

    /**
     * Every instance returns the single shared OPERATION_NAME object from the companion.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    // Builds the request body
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The three flags and the adapters go to OperationRequestBodyComposer.a unchanged, together with this query.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    data class Data(val fetchLeaderboardHelpInfo: FetchLeaderboardHelpInfo) :
        Operation.Data {

        /**
         * Writes only the single top field at index 0 and leaves the nested object's contents to
         * FetchLeaderboardHelpInfo's own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        fetchLeaderboardHelpInfo.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The false argument marks the field as not optional, which matches the non-null
             * property and the forced read in map.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject(
                    "fetchLeaderboardHelpInfo",
                    "fetchLeaderboardHelpInfo",
                    null,
                    false,
                    null
                )
            )

            /**
             * The readObject result is forced with !!, so a response with a null or missing
             * fetchLeaderboardHelpInfo throws NullPointerException instead of producing a Data.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    fetchLeaderboardHelpInfo = reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        FetchLeaderboardHelpInfo.map(
                            reader
                        )
                    }!!
                )
            }
        }
    }

    data class FetchLeaderboardHelpInfo(val __typename: String, val data: List<Data1>) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Each entry is written through its own Data1 marshaller, in list order, under
                    // the field at index 1.
                    writer.writeList(
                        RESPONSE_FIELDS[1], data
                    ) { value, listItemWriter ->
                        if (value != null) {
                            for (item in value) {
                                listItemWriter.writeObject(item.marshaller())
                            }
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("data", "data", null, false, null)
            )

            /**
             * Both layers of nullability are forced here. If the list itself is missing, !!
             * throws. If any element is null, it!! throws, so for example a three-item list with a
             * null second entry fails the whole mapping. An empty list maps to an empty data list.
             */
            fun map(reader: ResponseReader): FetchLeaderboardHelpInfo {
                return FetchLeaderboardHelpInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    data = reader.readList(
                        RESPONSE_FIELDS[1]
                    ) { listItemReader ->
                        listItemReader.readObject { reader ->
                            Data1.map(reader)
                        }
                    }!!.map { it!! })
            }
        }
    }

    /**
     * Holds one entry of the list: its typename plus a name and a value, all of them required
     * strings.
     */
    data class Data1(val __typename: String, val name: String, val value: String) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Writing order is index 0 for __typename, 1 for name and 2 for value, the
                    // same indexes map reads from.
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        name
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[2],
                        value
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("value", "value", null, false, null)
            )

            /**
             * Each readString result is forced non-null, so a missing or null name, value or
             * __typename throws instead of yielding a partial entry.
             */
            fun map(reader: ResponseReader): Data1 {
                return Data1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    value = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID =
            "29aa896bb8180cc85a2144ac6ae2335b8244def941baa43eddf1d3855082cada"
        /**
         * The document is minified once, when the companion is initialized. Its selection set must
         * list exactly the fields named in the nested RESPONSE_FIELDS arrays, because the mappers
         * read only those fields.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query FetchLeaderboardHelpInfo {\n" +
                    "  fetchLeaderboardHelpInfo {\n" +
                    "    __typename\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      name\n" +
                    "      value\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * A single anonymous OperationName built once; name() returns the same literal that
         * appears after the query keyword in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FetchLeaderboardHelpInfo"
            }
        }
    }
}
