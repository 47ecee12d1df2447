package ng.verifyme.agent.remote

import a2.e_2
import a2.f_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentPaymentHistoryTotalsInput
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * Mutation wrapper around one required AgentPaymentHistoryTotalsInput; instances compare and hash
 * by that request alone.
 */
class GetAgentPaymentHistoryTotalsMutation(val request: AgentPaymentHistoryTotalsInput) :
    l_2<GetAgentPaymentHistoryTotalsMutation.Data, GetAgentPaymentHistoryTotalsMutation.Data, m_2.c_2> {

    // Built once per mutation; exposes the "request" variable and writes it as an input object.
    @Transient
    private val variables: m_2.c_2 = object : m_2.c_2() {
        // The key "request" must match the $request variable declared in QUERY_DOCUMENT and the
        // variableName in Data.RESPONSE_FIELDS.
        override fun c() = linkedMapOf<String, Any>().apply {
            put("request", request)
        }

        override fun b(): e_2 = object : e_2 {
            override fun a(writer: f_2) {
                // Written under the same name as the map above, so the serialized variables and
                // the document agree.
                writer.d("request", request.marshaller())
            }
        }
    }

    override fun b(): String = OPERATION_ID

    override fun d(): String = QUERY_DOCUMENT

    override fun name(): n_2 = OPERATION_NAME

    override fun a(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = g_2.a(
        this,
        autoPersistQueries,
        withQueryDocument, scalarTypeAdapters
    )

    override fun c(): j_2<Data> = object : j_2<Data> {
        override fun a(responseReader: a2.l_2): Data = Data.invoke(responseReader)
    }

    /**
     * Response data is passed through unchanged, which is why both type parameters are Data.
     */
    override fun e(data: Data): Data = data

    override fun f(): m_2.c_2 = variables

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAgentPaymentHistoryTotalsMutation) return false

        // Only the request takes part in equality, so two mutations built from equal inputs are
        // interchangeable as keys.
        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        return request.hashCode()
    }

    override fun toString(): String = "GetAgentPaymentHistoryTotalsMutation(request=$request)"

    companion object {
        /**
         * Kept beside QUERY_DOCUMENT as the identifier for this operation; change the two
         * together.
         */
        const val OPERATION_ID = "dda1ebe8fb97f63d3a973740b10b9e90bed1dbb656b580663c14dbadda3caec4"

        /**
         * The selected fields and their order mirror GetAgentPaymentHistoryTotals.RESPONSE_FIELDS;
         * adding or removing one means updating that array, the marshaller and invoke.
         */
        private val QUERY_DOCUMENT: String = h_2.a("mutation getAgentPaymentHistoryTotals(\$request: AgentPaymentHistoryTotalsInput!) {\n" +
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

        private val OPERATION_NAME: n_2 = object : n_2 {
            override fun name(): String = "getAgentPaymentHistoryTotals"
        }
    }

    class Data(val getAgentPaymentHistoryTotals: GetAgentPaymentHistoryTotals) :
        m_2.b_2 {
        override fun marshaller(): k_2 = object : k_2 {
            override fun a(writer: a2.m_2) {
                // Index 0 is the only field and carries the request argument.
                writer.b(RESPONSE_FIELDS[0],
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
            // The argument points at the "request" variable rather than a literal, so its value
            // comes from the variables map when the mutation runs.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.e("getAgentPaymentHistoryTotals", "getAgentPaymentHistoryTotals", mapOf("request" to mapOf("kind" to "Variable", "variableName" to "request")), false, null))

            // A missing or null totals object throws NullPointerException here instead of
            // producing Data.
            operator fun invoke(reader: a2.l_2): Data = Data(
                getAgentPaymentHistoryTotals = reader.g(RESPONSE_FIELDS[0]) { reader ->
                    GetAgentPaymentHistoryTotals.invoke(
                        reader
                    )
                }!!
            )
        }


    }

    /**
     * The count fields are Double, matching how they are read through reader.e, not integers.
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
         * Writes in RESPONSE_FIELDS index order: 0 is __typename, then 1 to 7 follow the
         * constructor order.
         */
        fun marshaller(): k_2 = object : k_2 {
            override fun a(writer: a2.m_2) {
                writer.f(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], totalAmountPaid)
                writer.g(RESPONSE_FIELDS[2], totalAmountApproved)
                writer.g(RESPONSE_FIELDS[3], totalAmountPending)
                writer.g(RESPONSE_FIELDS[4], totalAmountAwaitingApproval)
                writer.g(RESPONSE_FIELDS[5], totalCountVerified)
                writer.g(RESPONSE_FIELDS[6], totalCountUnverifiedNotLate)
                writer.g(RESPONSE_FIELDS[7], totalCountUnverifiedLate)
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
         * Each field shifts the running value by 31 before adding, so the same values in a
         * different field order hash differently.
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
             * The marshaller and invoke both address fields by index, so reordering this array
             * must be matched in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.f("__typename", "__typename", null, false, null),
                ResponseField.g.c("totalAmountPaid", "totalAmountPaid", null, false, null),
                ResponseField.g.c("totalAmountApproved", "totalAmountApproved", null, false, null),
                ResponseField.g.c("totalAmountPending", "totalAmountPending", null, false, null),
                ResponseField.g.c("totalAmountAwaitingApproval", "totalAmountAwaitingApproval", null, false, null),
                ResponseField.g.c("totalCountVerified", "totalCountVerified", null, false, null),
                ResponseField.g.c("totalCountUnverifiedNotLate", "totalCountUnverifiedNotLate", null, false, null),
                ResponseField.g.c("totalCountUnverifiedLate", "totalCountUnverifiedLate", null, false, null))

            /**
             * Every field is declared non-null and unwrapped with !!, so one null or absent value
             * fails the whole parse.
             */
            operator fun invoke(reader: a2.l_2): GetAgentPaymentHistoryTotals =
                GetAgentPaymentHistoryTotals(
                    __typename = reader.h(RESPONSE_FIELDS[0])!!,
                    totalAmountPaid = reader.e(RESPONSE_FIELDS[1])!!,
                    totalAmountApproved = reader.e(RESPONSE_FIELDS[2])!!,
                    totalAmountPending = reader.e(RESPONSE_FIELDS[3])!!,
                    totalAmountAwaitingApproval = reader.e(RESPONSE_FIELDS[4])!!,
                    totalCountVerified = reader.e(RESPONSE_FIELDS[5])!!,
                    totalCountUnverifiedNotLate = reader.e(RESPONSE_FIELDS[6])!!,
                    totalCountUnverifiedLate = reader.e(RESPONSE_FIELDS[7])!!
                )
        }
    }
}
