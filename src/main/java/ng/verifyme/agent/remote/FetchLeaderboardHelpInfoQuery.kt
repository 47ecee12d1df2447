package ng.verifyme.agent.remote

import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import a2.l_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import y1.m_2
import y1.n_2
import y1.o_2

/**
 * Data serves as both the parsed response and the final result, because e() hands it back
 * unchanged.
 */
class FetchLeaderboardHelpInfoQuery() : o_2<FetchLeaderboardHelpInfoQuery.Data,
        FetchLeaderboardHelpInfoQuery.Data, m_2.c_2> {
    // Operation id
    override fun b(): String {
        return OPERATION_ID
    }

    // Query document
    override fun d(): String {
        return QUERY_DOCUMENT
    }

    // Wraps the response data unchanged
    override fun e(data: Data?): Data? {
        return data
    }

    // The query takes no variables
    override fun f(): m_2.c_2 {
        return m_2.b
    }

    // Maps the response into Data
    override fun c(): j_2<Data> {
        return DataResponseMapper()
    }

    override fun name(): n_2 {
        return OPERATION_NAME
    }

    // Builds the request body
    override fun a(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The three flags and the adapters go to g_2.a unchanged, together with this query.
        return g_2.a(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * fetchLeaderboardHelpInfo is non-null, so map() throws instead of building a Data without it.
     */
    data class Data(val fetchLeaderboardHelpInfo: FetchLeaderboardHelpInfo) :
        m_2.b_2 {

        override fun marshaller(): k_2 {
            return object : k_2 {
                override fun a(writer: a2.m_2) {
                    // Uses the same RESPONSE_FIELDS[0] that map() reads, so marshalling and
                    // mapping agree on the field.
                    writer.b(
                        RESPONSE_FIELDS[0],
                        fetchLeaderboardHelpInfo.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The position of each entry is what marshaller() and map() refer to by index, so
             * reordering the entries breaks both.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.g.e(
                    "fetchLeaderboardHelpInfo",
                    "fetchLeaderboardHelpInfo",
                    null,
                    false,
                    null
                )
            )

            /**
             * The !! throws a NullPointerException when the field comes back null.
             */
            fun map(reader: l_2): Data {
                return Data(
                    fetchLeaderboardHelpInfo = reader.g(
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

        fun marshaller(): k_2 {
            return object : k_2 {
                override fun a(writer: a2.m_2) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    // Items are written in list order. A null list passed to the lambda writes no
                    // items.
                    writer.e(
                        RESPONSE_FIELDS[1], data
                    ) { value, listItemWriter ->
                        if (value != null) {
                            for (item in value) {
                                listItemWriter.b(item.marshaller())
                            }
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.g.f("__typename", "__typename", null, false, null),
                ResponseField.g.d("data", "data", null, false, null)
            )

            /**
             * Both !! calls make the mapping all-or-nothing. A missing list throws, and a list
             * like [item, null] also throws rather than dropping the null.
             */
            fun map(reader: l_2): FetchLeaderboardHelpInfo {
                return FetchLeaderboardHelpInfo(
                    __typename = reader.h(RESPONSE_FIELDS[0])!!,
                    data = reader.f(
                        RESPONSE_FIELDS[1]
                    ) { listItemReader ->
                        listItemReader.c { reader ->
                            Data1.map(reader)
                        }
                    }!!.map { it!! })
            }
        }
    }

    data class Data1(val __typename: String, val name: String, val value: String) {

        fun marshaller(): k_2 {
            return object : k_2 {
                override fun a(writer: a2.m_2) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.f(
                        RESPONSE_FIELDS[1],
                        name
                    )
                    writer.f(
                        RESPONSE_FIELDS[2],
                        value
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.g.f("__typename", "__typename", null, false, null),
                ResponseField.g.f("name", "name", null, false, null),
                ResponseField.g.f("value", "value", null, false, null)
            )

            /**
             * Reads follow the order of RESPONSE_FIELDS, indexes 0 to 2. Any null value throws.
             */
            fun map(reader: l_2): Data1 {
                return Data1(
                    __typename = reader.h(RESPONSE_FIELDS[0])!!,
                    name = reader.h(RESPONSE_FIELDS[1])!!,
                    value = reader.h(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID =
            "29aa896bb8180cc85a2144ac6ae2335b8244def941baa43eddf1d3855082cada"
        /**
         * The selected fields mirror the RESPONSE_FIELDS arrays above. Adding or removing a field
         * here needs a matching change in those arrays and in the data classes.
         */
        private val QUERY_DOCUMENT = h_2.a(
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
         * This name must match the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: n_2 = object : n_2 {
            override fun name(): String {
                return "FetchLeaderboardHelpInfo"
            }
        }
    }
}
