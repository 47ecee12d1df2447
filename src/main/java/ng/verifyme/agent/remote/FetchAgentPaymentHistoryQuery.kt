/*
 * Builds an Apollo GraphQL query that sends one AgentPaymentHistoryInput as the variable "request"
 * and reads back the fetchAgentPaymentHistory result. On the way out, the variables object
 * marshals the input and composeRequestBody hands the whole operation to the library's composer.
 * On the way in, responseFieldMapper starts a chain: Data.fromResponse calls
 * FetchAgentPaymentHistory.fromResponse, which calls Address.fromResponse once per list item. Each
 * nested class keeps a private RESPONSE_FIELDS array. Its reader and its marshaller both index
 * that array by position, so the array order is shared by the two directions.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.AgentPaymentHistoryInput
import okio.ByteString

data class FetchAgentPaymentHistoryQuery(val request: AgentPaymentHistoryInput) : Query<FetchAgentPaymentHistoryQuery.Data, FetchAgentPaymentHistoryQuery.Data, Operation.Variables>, OperationDefaults<FetchAgentPaymentHistoryQuery.Data, FetchAgentPaymentHistoryQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the input as a nested object under the key "request", the same name the query
        // document declares as $request. The input's own marshaller decides which of its fields
        // are written.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeObject(
                    "request",
                    this@FetchAgentPaymentHistoryQuery.request.marshaller()
                )
            }
        }

        // Holds the input object itself rather than its marshalled fields.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("request", this@FetchAgentPaymentHistoryQuery.request)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped result type, so the parsed value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parsing entry point for a response; everything below delegates down from here.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.fromResponse(it)
    }

    /**
     * The two flags choose whether the full document, the operation id, or both go into the
     * request body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val fetchAgentPaymentHistory: FetchAgentPaymentHistory) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    this@Data.fetchAgentPaymentHistory.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map binds the server argument "request" to the variable named
             * "request". Renaming either side without the other breaks the binding. The false
             * marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject(
                "fetchAgentPaymentHistory",
                "fetchAgentPaymentHistory",
                mapOf<String, Any>(
                    "request" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "request"
                    )
                ),
                false,
                null))

            fun fromResponse(reader: ResponseReader): Data {
                // The !! means a null fetchAgentPaymentHistory throws NullPointerException instead
                // of producing a Data.
                val fetchAgentPaymentHistory = reader.readObject<FetchAgentPaymentHistory>(RESPONSE_FIELDS[0]) { reader ->
                    FetchAgentPaymentHistory.fromResponse(reader)
                }!!
                return Data(fetchAgentPaymentHistory)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                fromResponse(it)
            }
        }
    }

    data class FetchAgentPaymentHistory(
            val __typename: String,

            val total: Double,

            val approvedPayment: String?,

            val pendingPayment: String?,

            val addresses: List<Address>?
    ) {
        /**
         * Writes each value at the same RESPONSE_FIELDS index its reader uses. When addresses is
         * null, writeList gets null and the forEach is skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@FetchAgentPaymentHistory.__typename)
                writer.writeDouble(RESPONSE_FIELDS[1], this@FetchAgentPaymentHistory.total)
                writer.writeString(RESPONSE_FIELDS[2], this@FetchAgentPaymentHistory.approvedPayment)
                writer.writeString(RESPONSE_FIELDS[3], this@FetchAgentPaymentHistory.pendingPayment)
                writer.writeList(RESPONSE_FIELDS[4], this@FetchAgentPaymentHistory.addresses) { value, listItemWriter ->
                    value?.forEach { address ->
                        listItemWriter.writeObject(address.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Index order is a contract with fromResponse and marshaller: 0 __typename, 1 total, 2
             * approvedPayment, 3 pendingPayment, 4 addresses. The true flags mark entries 2 to 4
             * as nullable, matching the nullable properties.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("total", "total", null, false, null), ResponseField.forString("approvedPayment", "approvedPayment", null, true, null), ResponseField.forString("pendingPayment", "pendingPayment", null, true, null), ResponseField.forList("addresses", "addresses", null, true, null))

            fun fromResponse(reader: ResponseReader): FetchAgentPaymentHistory {
                // __typename and total are required, so a null from the reader fails here with
                // NullPointerException.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val total = reader.readDouble(RESPONSE_FIELDS[1])!!
                val approvedPayment = reader.readString(RESPONSE_FIELDS[2])
                val pendingPayment = reader.readString(RESPONSE_FIELDS[3])
                // List items are required to be present
                val addresses = reader.readList<Address>(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject<Address> { reader ->
                        Address.fromResponse(reader)
                    }
                }?.map {
                    // A null list as a whole leaves addresses null, but a null element inside a
                    // present list throws here. So [a, null] fails, while a missing list does not.
                    it!!
                }
                return FetchAgentPaymentHistory(__typename, total, approvedPayment, pendingPayment, addresses)
            }

            fun Mapper(): ResponseFieldMapper<FetchAgentPaymentHistory> = ResponseFieldMapper {
                fromResponse(it)
            }
        }
    }

    data class Address(
            val __typename: String,

            val id: Double,

            val agentPaymentStatus: String?,

            val price: String?,

            val formattedAddress: String,

            val dueDate: String?
    ) {
        /**
         * Mirrors fromResponse index for index, so a round trip through marshaller and
         * fromResponse keeps every field in place.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Address.__typename)
                writer.writeDouble(RESPONSE_FIELDS[1], this@Address.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Address.agentPaymentStatus)
                writer.writeString(RESPONSE_FIELDS[3], this@Address.price)
                writer.writeString(RESPONSE_FIELDS[4], this@Address.formattedAddress)
                writer.writeString(RESPONSE_FIELDS[5], this@Address.dueDate)
            }
        }

        companion object {
            /**
             * Order: 0 __typename, 1 id, 2 agentPaymentStatus, 3 price, 4 formattedAddress, 5
             * dueDate. Only indexes 0, 1 and 4 are marked non-null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("id", "id", null, false, null), ResponseField.forString("agentPaymentStatus", "agentPaymentStatus", null, true, null), ResponseField.forString("price", "price", null, true, null), ResponseField.forString("formattedAddress", "formattedAddress", null, false, null), ResponseField.forString("dueDate", "dueDate", null, true, null))

            fun fromResponse(reader: ResponseReader): Address {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readDouble(RESPONSE_FIELDS[1])!!
                val agentPaymentStatus = reader.readString(RESPONSE_FIELDS[2])
                val price = reader.readString(RESPONSE_FIELDS[3])
                // formattedAddress is required, unlike the optional strings around it; a null
                // value throws.
                val formattedAddress = reader.readString(RESPONSE_FIELDS[4])!!
                val dueDate = reader.readString(RESPONSE_FIELDS[5])
                return Address(__typename, id, agentPaymentStatus, price, formattedAddress, dueDate)
            }

            fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper {
                fromResponse(it)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(). The composer can use it to identify the operation when the
         * document is left out of the body.
         */
        const val OPERATION_ID = "94ef8ee0eeab06bc7a70b71eed70b612dd8e449422378492cd490a7601f2cd72"

        /**
         * Minified once, when the companion object is initialised. Its selection set must match
         * the RESPONSE_FIELDS arrays field for field. The \$ escapes Kotlin string templating, so
         * the server receives the literal $request.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query FetchAgentPaymentHistoryQuery(\$request:AgentPaymentHistoryInput!) {\n  fetchAgentPaymentHistory(request : \$request) {\n    __typename\n    total\n    approvedPayment\n    pendingPayment\n    addresses {\n      __typename\n      id\n      agentPaymentStatus\n      price\n      formattedAddress\n      dueDate\n    }\n  }\n}")

        /**
         * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchAgentPaymentHistoryQuery"
        }
    }
}
