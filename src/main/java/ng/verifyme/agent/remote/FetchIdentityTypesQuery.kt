/*
 * Defines a GraphQL query that takes no variables and returns a list of identity type strings, and
 * converts between its response and Kotlin objects. Apollo builds the request through
 * composeRequestBody, then turns the response into Data through responseFieldMapper. Data.map
 * reads the nested object through FetchIdentityTypes.map, and each marshaller writes the same
 * fields back out through a ResponseWriter. Each companion's RESPONSE_FIELDS array is shared by
 * its map and its marshaller, which both index it by position, so the order of the entries must
 * stay the same for both.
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

class FetchIdentityTypesQuery : Query<FetchIdentityTypesQuery.Data, FetchIdentityTypesQuery.Data, Operation.Variables>, OperationDefaults<FetchIdentityTypesQuery.Data, FetchIdentityTypesQuery.Data, Operation.Variables> {
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The query document declares no variables, so the shared empty set is sent.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the response type and the wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * When autoPersistQueries is set, the request body composer can send this ID in place of the
     * full query text.
     */
    override fun operationId(): String  = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    data class Data(
        val fetchIdentityTypes: FetchIdentityTypes
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // RESPONSE_FIELDS[0] is the only entry in Data's array, so it names the field this
                // nested object is written under.
                it.writeObject(RESPONSE_FIELDS[0], fetchIdentityTypes.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "fetchIdentityTypes",
                    "fetchIdentityTypes",
                    null,
                    false,
                    null
                )
            )

            /**
             * The field is declared non-optional, so a null object makes the !! throw instead of
             * building a Data.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    fetchIdentityTypes = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        FetchIdentityTypes.map(reader)
                    }!!
                )
            }
        }
    }

    data class FetchIdentityTypes(
        val __typename: String,
        val identityTypes: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // A null list writes no items; otherwise each string is written in its original order.
            it.writeList(RESPONSE_FIELDS[1], identityTypes) { list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter ->
                list?.forEach { value ->
                    listItemWriter.writeString(value)
                }
            }

        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "identityTypes",
                    "identityTypes",
                    null,
                    false,
                    null
                )
            )

            /**
             * Every list item is forced non-null, so a response such as ["A", null] throws at the
             * second item.
             */
            fun map(reader: ResponseReader): FetchIdentityTypes {
                return FetchIdentityTypes(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    identityTypes = reader.readList(
                        RESPONSE_FIELDS[1]
                    ) { it.readString() }!!.map { it!! }
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID = "93cf13ce85f5ee8085214645b46899abd6cbd663638e790030147275543e54b3"

        /**
         * Minifying collapses the multi-line text into compact whitespace before it is used as the
         * document that is sent.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query FetchIdentityTypesQuery {\n" +
                    "  fetchIdentityTypes {\n" +
                    "    __typename\n" +
                    "    identityTypes\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Returns the same name that the query document declares.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "FetchIdentityTypesQuery"
            }
        }
    }
}
