/*
 * Defines a GraphQL mutation for the Apollo client that sends one AgentAddressRequestByIdInput as
 * the $request variable and reads back a rejectAddressVerification object with __typename and
 * isOk. On the way out, the variables object marshals the input under the name "request", and
 * composeRequestBody passes the whole operation to OperationRequestBodyComposer. On the way in,
 * responseFieldMapper calls Data.parse, which reads the single object field and hands it to
 * RejectAddressVerification.parse. Each nested class keeps its own RESPONSE_FIELDS array, which
 * marshaller and parse index in the same order, so the array and both methods must change
 * together.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.AgentAddressRequestByIdInput
import okio.ByteString

class RejectAddressVerificationMutation(
    val request: AgentAddressRequestByIdInput
) : Mutation<RejectAddressVerificationMutation.Data, RejectAddressVerificationMutation.Data,
        Operation.Variables>, OperationDefaults<RejectAddressVerificationMutation.Data, RejectAddressVerificationMutation.Data,
        Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // An empty map plus one pair gives a map with the single key "request", which must match
        // the $request variable in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>() +
            ("request" to request)
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Writes the input as a nested object and leaves its fields to the input type's
                // own marshaller.
                writer.writeObject("request", request.marshaller())
            }
        }
    }

    /**
     * Delegates to Apollo's composer, passing this operation and the caller's persisted-query and
     * document flags through unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ):
            ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data.parse(reader)
    }

    /**
     * Same literal as OPERATION_ID in the companion; the two must stay identical.
     */
    override fun operationId(): String = "667934392a2dae979a36132ef5ec7ff019549e675fd40249f73bc42b8d5d3523"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and the wrapped type are the same, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Equality and hashCode depend only on request, so two mutations with equal inputs compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RejectAddressVerificationMutation) return false

        if (request != other.request) return false
        return true
    }

    override fun hashCode(): Int = request.hashCode()

    override fun toString(): String = "RejectAddressVerificationMutation(request=$request)"

    class RejectAddressVerification(
        val __typename: String,

        val isOk: Boolean
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order: index 0 is __typename and index 1 is isOk.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isOk)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RejectAddressVerification) return false

            if (__typename != other.__typename) return false
            if (isOk != other.isOk) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // True adds 1 and false adds 0, so a typename hash h with isOk true gives 31*h+1.
            result = 31 * result + if (isOk) 1 else 0
            return result
        }

        override fun toString(): String =
            "RejectAddressVerification(__typename=$__typename, isOk=$isOk)"


        companion object {
            /**
             * The false argument marks both fields non-null, which matches the !! assertions in
             * parse.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOk", "isOk", null, false, null)
            )

            fun parse(reader: ResponseReader): RejectAddressVerification =
                reader.run {
                    // !! throws NullPointerException if either field is absent or null instead of
                    // building a partial object.
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    val isOk = readBoolean(RESPONSE_FIELDS[1])!!
                    RejectAddressVerification(
                        __typename = __typename,
                        isOk = isOk
                    )
                }
        }
    }

    class Data(
        val rejectAddressVerification: RejectAddressVerification
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], rejectAddressVerification.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (rejectAddressVerification != other.rejectAddressVerification) return false
            return true
        }

        override fun hashCode(): Int = rejectAddressVerification.hashCode()

        override fun toString(): String = "Data(rejectAddressVerification=$rejectAddressVerification)"


        companion object {
            /**
             * The argument map says the field's request argument comes from the variable named
             * request, not from a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("rejectAddressVerification", "rejectAddressVerification",
                    mapOf("request" to mapOf(
                "kind" to "Variable",
                "variableName" to "request")
                ), false, null)
            )

            fun parse(reader: ResponseReader): Data = reader.run {
                // readObject gives the lambda a nested reader; !! makes a missing or null result
                // object fail the whole parse.
                val rejectAddressVerification = readObject<RejectAddressVerification>(RESPONSE_FIELDS[0]) { reader ->
                    RejectAddressVerification.parse(reader)
                }!!
                Data(
                    rejectAddressVerification = rejectAddressVerification
                )
            }
        }

    }

    companion object {
        /**
         * Public copy of the identifier that operationId() returns.
         */
        const val OPERATION_ID: String =
                "667934392a2dae979a36132ef5ec7ff019549e675fd40249f73bc42b8d5d3523"

        /**
         * Minified once when the companion initialises; the \$ escapes keep $request literal
         * inside the Kotlin string.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation RejectAddressVerificationMutation" +
                "(\$request: AgentAddressRequestByIdInput!) {\n" +
                "  rejectAddressVerification(request: \$request) {\n" +
                "    __typename\n" +
                "    isOk\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RejectAddressVerificationMutation"
        }

    }
}
