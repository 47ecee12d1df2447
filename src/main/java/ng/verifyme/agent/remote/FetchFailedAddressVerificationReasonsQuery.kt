/*
 * Defines a variable-free GraphQL query that fetches the list of failed address verification
 * reasons, built on Apollo's operation API. Responses come in through responseFieldMapper, which
 * hands the reader to Data.fromReader, which then reads the nested object through
 * FetchFailedAddressVerificationReasons.fromReader. The marshaller methods go the other way and
 * write the same fields back. Reads and writes both index into each class's RESPONSE_FIELDS array,
 * so the order of entries there must match both directions. The query text, name and id are
 * constants kept in the outer companion object.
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

/**
 * GraphQL query returning the list of reasons an address verification can fail with.
 */
class FetchFailedAddressVerificationReasonsQuery :
    Query<FetchFailedAddressVerificationReasonsQuery.Data, FetchFailedAddressVerificationReasonsQuery.Data, Operation.Variables>, OperationDefaults<FetchFailedAddressVerificationReasonsQuery.Data, FetchFailedAddressVerificationReasonsQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * The query takes no arguments, so request bodies built for it carry no variable values.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Builds a new anonymous mapper on each call that delegates to Data.fromReader, giving the
     * same result as Data.Mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.fromReader(responseReader)
    }
    /**
     * Apollo's composer receives this operation so it can read the id, document, name and
     * variables from it; the two flags decide whether the id and the document text go into the
     * body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )
    /**
     * Returns its argument unchanged, because the query's data type and the type handed to callers
     * are the same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val fetchFailedAddressVerificationReasons: FetchFailedAddressVerificationReasons
    ) : Operation.Data {
        companion object {
            /**
             * The field is declared non-null, with no arguments or conditions; index 0 is shared
             * by fromReader and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "fetchFailedAddressVerificationReasons",
                    "fetchFailedAddressVerificationReasons",
                    null,
                    false,
                    null
                )
            )

            /**
             * The !! throws a NullPointerException if the response holds null for the object, in
             * line with the non-null field declaration.
             */
            fun fromReader(reader: ResponseReader): Data = Data(
                reader.readObject<FetchFailedAddressVerificationReasons>(
                    RESPONSE_FIELDS[0]
                ) { reader ->
                    FetchFailedAddressVerificationReasons.fromReader(reader)
                }!!
            )

            object Mapper : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.fromReader(responseReader)
            }
        }

        /**
         * Delegates to the nested object's own marshaller, so the written shape matches what
         * fromReader reads.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(
                RESPONSE_FIELDS[0],
                fetchFailedAddressVerificationReasons.marshaller()
            )
        }
    }

    data class FetchFailedAddressVerificationReasons(
        val `__typename`: String,
        val reasons: List<String>
    ) {
        companion object {
            /**
             * Index 0 is __typename and index 1 is reasons; fromReader and marshaller both depend
             * on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("reasons", "reasons", null, false, null)
            )

            /**
             * Both the list and every element are forced non-null, so a null list or an entry list
             * such as ["a", null] throws a NullPointerException rather than yielding a partial
             * list.
             */
            fun fromReader(reader: ResponseReader): FetchFailedAddressVerificationReasons =
                FetchFailedAddressVerificationReasons(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList<String>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readString()
                    }!!.map { it!! }
                )

            object Mapper : ResponseFieldMapper<FetchFailedAddressVerificationReasons> {
                override fun map(responseReader: ResponseReader): FetchFailedAddressVerificationReasons =
                    FetchFailedAddressVerificationReasons.fromReader(responseReader)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(
                RESPONSE_FIELDS[0],
                `__typename`
            )
            // The values?. guard writes no entries if the writer passes null, even though reasons
            // itself is declared non-null.
            writer.writeList(RESPONSE_FIELDS[1], reasons) { values, listItemWriter ->
                values?.forEach { value ->
                    listItemWriter.writeString(value)
                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId, and sent in the request body when the composer is told to use
         * persisted queries.
         */
        const val OPERATION_ID = "2d7e0b8613f102099568efc41957773de9d3461e40d97418a25ef441c3c169dc"
        /**
         * Minified once, when the class is initialised; minification strips the newlines and
         * indentation so the text that is sent stays compact.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query fetchFailedAddressVerificationReasonsQuery {\n" +
                "  fetchFailedAddressVerificationReasons {\n" +
                "    __typename\n" +
                "    reasons\n" +
                "  }\n" +
                "}"
        )
        /**
         * The name returned here must match the operation name written in the query text above.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "fetchFailedAddressVerificationReasonsQuery"
        }
    }
}
