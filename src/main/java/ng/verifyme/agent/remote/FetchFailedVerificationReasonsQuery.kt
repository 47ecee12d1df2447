/*
 * Defines a GraphQL query with no variables that asks the server for its list of
 * failed-verification reason strings, together with the typed model of the reply. Apollo builds
 * the request from queryDocument, name, variables and composeRequestBody, then uses
 * responseFieldMapper to turn the reply into Data, which wraps one FetchFailedVerificationReasons
 * object. In each model, the read method and the marshaller look up fields in their companion's
 * RESPONSE_FIELDS array by position, so reading and writing agree only while those indexes match.
 * A missing required value fails with a NullPointerException from the !! checks instead of
 * producing a partly filled result.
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

class FetchFailedVerificationReasonsQuery :
    Query<FetchFailedVerificationReasonsQuery.Data, FetchFailedVerificationReasonsQuery.Data, Operation.Variables>, OperationDefaults<FetchFailedVerificationReasonsQuery.Data, FetchFailedVerificationReasonsQuery.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Hands the work to Apollo's composer, and the two flags decide whether the body carries
        // the query text, the operation id, or both.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is already the type callers receive, so it is returned as is, and a null reply stays
     * null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each call builds a new mapper that holds no state and only forwards to Data.readData.
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.readData(responseReader)
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        // The query takes no arguments, so Apollo's shared empty variables object is sent.
        return Operation.EMPTY_VARIABLES
    }

    data class Data(
        val fetchFailedVerificationReasons: FetchFailedVerificationReasons
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Index 0 must stay the same field that readData reads, or the written shape and
                // the read shape would no longer match.
                it.writeObject(RESPONSE_FIELDS[0], fetchFailedVerificationReasons.marshaller())
            }
        }


        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject(
                    "fetchFailedVerificationReasons",
                    "fetchFailedVerificationReasons",
                    null,
                    false,
                    null
                )
            )

            fun readData(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<FetchFailedVerificationReasons>(RESPONSE_FIELDS[0]) {
                        FetchFailedVerificationReasons.readFetchFailedVerificationReasons(it)
                    }!!)
            }
        }

    }

    data class FetchFailedVerificationReasons(
        val __typename: String,
        val reasons: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes reasons as a list field, with each string written in the same order as in
                // the list.
                writer.writeList(
                    RESPONSE_FIELDS[1],
                    reasons) { items, listItemWriter ->
                    items?.forEach {
                        listItemWriter.writeString(it)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("reasons", "reasons", null, false, null)
            )


            /**
             * Both fields are required: a null __typename or a null list throws, and map { it!! }
             * also throws on any null element, so ["a", null] fails while an empty list gives an
             * object with no reasons.
             */
            fun readFetchFailedVerificationReasons(reader: ResponseReader): FetchFailedVerificationReasons {
                return FetchFailedVerificationReasons(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) {
                        it.readString()
                    }!!.map { it!! }
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "773afff30df0023e274f1d717b282b17fa2264b1be5d462a0fa3c3cc28518d8c"

        /**
         * Minified once, when the companion is first loaded, and the result is reused for every
         * request.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query fetchFailedVerificationReasons {\n" +
                    "  fetchFailedVerificationReasons {\n" +
                    "    __typename\n" +
                    "    reasons\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * A single shared name object that returns the same name as the query's root field.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "fetchFailedVerificationReasons"
            }
        }
    }
}
