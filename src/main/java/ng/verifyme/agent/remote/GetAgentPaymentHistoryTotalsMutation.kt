/*
 * Defines one GraphQL mutation for the Apollo runtime. The constructor takes the input object, the
 * variables object writes it under "request", and composeRequestBody passes the operation, with
 * its document, id and name, to OperationRequestBodyComposer. On the way back, responseFieldMapper
 * reads the response through Data.invoke, which reads the single required object field and hands
 * its reader to GetAgentPaymentHistoryTotals.invoke for the eight fields. Each nested type keeps a
 * private RESPONSE_FIELDS array, and its reader and its marshaller use the same positions in it.
 * Equality and hashing of the operation depend on request alone.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentPaymentHistoryTotalsInput
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class GetAgentPaymentHistoryTotalsMutation(val request: AgentPaymentHistoryTotalsInput) :
    Mutation<GetAgentPaymentHistoryTotalsMutation.Data, GetAgentPaymentHistoryTotalsMutation.Data, Operation.Variables>, OperationDefaults<GetAgentPaymentHistoryTotalsMutation.Data, GetAgentPaymentHistoryTotalsMutation.Data, Operation.Variables> {

    // Built once per mutation; exposes the "request" variable and writes it as an input object.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Both valueMap and the marshaller below use the key "request", which matches the $request
        // variable that the query document declares.
        override fun valueMap() = linkedMapOf<String, Any>().apply {
            put("request", request)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Hands the field-by-field writing to the input type's own marshaller, so the wire
                // shape of the variable is defined there.
                writer.writeObject("request", request.marshaller())
            }
        }
    }

    /**
     * The composer sends this fixed id when autoPersistQueries is set, so it has to change
     * whenever the document text changes.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text, which is computed once in the companion, not the indented source.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * withQueryDocument decides whether the document text goes into the body. scalarTypeAdapters
     * converts custom scalars in the variables while they are written.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument, scalarTypeAdapters
    )

    /**
     * A new mapper object is built on every call. It only forwards to Data.invoke, the same path
     * that GetAgentPaymentHistoryTotalsMutationDataMapper takes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Data serves as both the raw type and the wrapped type, so the value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Only request takes part in the comparison, because variables is derived entirely from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAgentPaymentHistoryTotalsMutation) return false

        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        return request.hashCode()
    }

    override fun toString(): String = "GetAgentPaymentHistoryTotalsMutation(request=$request)"

    companion object {
        const val OPERATION_ID = "dda1ebe8fb97f63d3a973740b10b9e90bed1dbb656b580663c14dbadda3caec4"

        /**
         * Minified once, when the companion is initialized. The fields in the selection appear in
         * the same order as the RESPONSE_FIELDS entries of GetAgentPaymentHistoryTotals.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation getAgentPaymentHistoryTotals(\$request: AgentPaymentHistoryTotalsInput!) {\n" +
                "  getAgentPaymentHistoryTotals(request : \$request) {\n" +
                "    __typename\n" +
                "    totalAmountPaid\n" +
                "    totalAmountApproved\n" +
                "    totalAmountPending\n" +
                "    totalAmountAwaitingApproval\n" +
                "    totalCountVerified\n" +
                "    totalCountUnverifiedNotLate\n" +
                "    totalCountUnverifiedLate\n" +
                "  }\n" +
                "}")

        /**
         * name() returns this value: the operation name written in the document, not the Kotlin
         * class name.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getAgentPaymentHistoryTotals"
        }
    }

    /**
     * Root of the response. It holds the one top-level field, which is required, so it is never
     * null once the object is built.
     */
    class Data(val getAgentPaymentHistoryTotals: GetAgentPaymentHistoryTotals) :
        Operation.Data {
        /**
         * Writes back through the same RESPONSE_FIELDS[0] entry that invoke reads from, and nests
         * the totals object's own marshaller inside it.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0],
                    getAgentPaymentHistoryTotals.marshaller()
                )
            }
        }

        override fun toString(): String =
            "Data(getAgentPaymentHistoryTotals=$getAgentPaymentHistoryTotals)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (getAgentPaymentHistoryTotals != other.getAgentPaymentHistoryTotals) return false

            return true
        }

        override fun hashCode(): Int = getAgentPaymentHistoryTotals.hashCode()


        companion object {
            // The arguments map tells Apollo that the field takes its request argument from the
            // operation variable named request. The false flag marks the field as not optional.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getAgentPaymentHistoryTotals", "getAgentPaymentHistoryTotals", mapOf("request" to mapOf("kind" to "Variable", "variableName" to "request")), false, null))

            // If the response holds no value for the field, readObject returns null, and the !!
            // then throws a NullPointerException instead of building Data without its object.
            operator fun invoke(reader: ResponseReader): Data = Data(
                getAgentPaymentHistoryTotals = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    GetAgentPaymentHistoryTotals.invoke(
                        reader
                    )
                }!!
            )
        }


    }

    /**
     * All seven totals, the count fields included, are Doubles, because each one is declared, read
     * and written as a double field.
     */
    class GetAgentPaymentHistoryTotals(
        val __typename: String,
        val totalAmountPaid: Double,
        val totalAmountApproved: Double,
        val totalAmountPending: Double,
        val totalAmountAwaitingApproval: Double,
        val totalCountVerified: Double,
        val totalCountUnverifiedNotLate: Double,
        val totalCountUnverifiedLate: Double
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. Index i here must match index i in invoke,
         * or a value would be written under another field's name.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], totalAmountPaid)
                writer.writeDouble(RESPONSE_FIELDS[2], totalAmountApproved)
                writer.writeDouble(RESPONSE_FIELDS[3], totalAmountPending)
                writer.writeDouble(RESPONSE_FIELDS[4], totalAmountAwaitingApproval)
                writer.writeDouble(RESPONSE_FIELDS[5], totalCountVerified)
                writer.writeDouble(RESPONSE_FIELDS[6], totalCountUnverifiedNotLate)
                writer.writeDouble(RESPONSE_FIELDS[7], totalCountUnverifiedLate)
            }
        }

        override fun toString(): String =
            "GetAgentPaymentHistoryTotals(__typename=$__typename, totalAmountPaid=$totalAmountPaid, totalAmountApproved=$totalAmountApproved, totalAmountPending=$totalAmountPending, totalAmountAwaitingApproval=$totalAmountAwaitingApproval, totalCountVerified=$totalCountVerified, totalCountUnverifiedNotLate=$totalCountUnverifiedNotLate, totalCountUnverifiedLate=$totalCountUnverifiedLate)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetAgentPaymentHistoryTotals) return false

            if (__typename != other.__typename) return false
            if (totalAmountPaid != other.totalAmountPaid) return false
            if (totalAmountApproved != other.totalAmountApproved) return false
            if (totalAmountPending != other.totalAmountPending) return false
            if (totalAmountAwaitingApproval != other.totalAmountAwaitingApproval) return false
            if (totalCountVerified != other.totalCountVerified) return false
            if (totalCountUnverifiedNotLate != other.totalCountUnverifiedNotLate) return false
            if (totalCountUnverifiedLate != other.totalCountUnverifiedLate) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier fold: it starts from the hash of __typename, then for each
         * field sets result = 31 * result + fieldHash, and Int overflow wraps silently. For
         * example, a typename hash h and a first field hash a give 31h + a after one step.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + totalAmountPaid.hashCode()
            result = 31 * result + totalAmountApproved.hashCode()
            result = 31 * result + totalAmountPending.hashCode()
            result = 31 * result + totalAmountAwaitingApproval.hashCode()
            result = 31 * result + totalCountVerified.hashCode()
            result = 31 * result + totalCountUnverifiedNotLate.hashCode()
            result = 31 * result + totalCountUnverifiedLate.hashCode()
            return result
        }


        companion object {
            /**
             * The order of this array is the contract shared by invoke and marshaller. Index 0 is
             * __typename and indices 1 to 7 are the totals, in the order the query document
             * selects them. Every entry is non-optional and takes no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("totalAmountPaid", "totalAmountPaid", null, false, null),
                ResponseField.forDouble("totalAmountApproved", "totalAmountApproved", null, false, null),
                ResponseField.forDouble("totalAmountPending", "totalAmountPending", null, false, null),
                ResponseField.forDouble("totalAmountAwaitingApproval", "totalAmountAwaitingApproval", null, false, null),
                ResponseField.forDouble("totalCountVerified", "totalCountVerified", null, false, null),
                ResponseField.forDouble("totalCountUnverifiedNotLate", "totalCountUnverifiedNotLate", null, false, null),
                ResponseField.forDouble("totalCountUnverifiedLate", "totalCountUnverifiedLate", null, false, null))

            /**
             * Each !! turns a missing or null field into a NullPointerException, so a partial
             * response never produces an instance.
             */
            operator fun invoke(reader: ResponseReader): GetAgentPaymentHistoryTotals =
                GetAgentPaymentHistoryTotals(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    totalAmountPaid = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    totalAmountApproved = reader.readDouble(RESPONSE_FIELDS[2])!!,
                    totalAmountPending = reader.readDouble(RESPONSE_FIELDS[3])!!,
                    totalAmountAwaitingApproval = reader.readDouble(RESPONSE_FIELDS[4])!!,
                    totalCountVerified = reader.readDouble(RESPONSE_FIELDS[5])!!,
                    totalCountUnverifiedNotLate = reader.readDouble(RESPONSE_FIELDS[6])!!,
                    totalCountUnverifiedLate = reader.readDouble(RESPONSE_FIELDS[7])!!
                )
        }
    }
}
