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
 * Both type arguments are Data, so e() passes the parsed result through unchanged.
 */
class FetchFailedVerificationReasonsQuery :
    o_2<FetchFailedVerificationReasonsQuery.Data, FetchFailedVerificationReasonsQuery.Data, m_2.c_2> {

    override fun b(): String {
        return OPERATION_ID
    }

    override fun a(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun d(): String {
        return QUERY_DOCUMENT
    }

    override fun e(data: Data?): Data? {
        return data
    }

    override fun c(): j_2<Data> {
        return object : j_2<Data> {
            override fun a(responseReader: l_2): Data {
                return Data.readData(responseReader)
            }
        }
    }

    override fun name(): n_2 {
        return OPERATION_NAME
    }

    override fun f(): m_2.c_2 {
        return m_2.b
    }

    data class Data(
        val fetchFailedVerificationReasons: FetchFailedVerificationReasons
    ) : m_2.b_2 {
        override fun marshaller(): k_2 {
            return k_2 {
                // The nested object is written under its single field, mirroring what readData
                // expects.
                it.b(RESPONSE_FIELDS[0], fetchFailedVerificationReasons.marshaller())
            }
        }


        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.g.e(
                    "fetchFailedVerificationReasons",
                    "fetchFailedVerificationReasons",
                    null,
                    false,
                    null
                )
            )

            /**
             * The !! throws NullPointerException when the reader yields no object, so a missing
             * field fails the whole parse rather than giving a null Data.
             */
            fun readData(reader: l_2): Data {
                return Data(
                    reader.g<FetchFailedVerificationReasons>(RESPONSE_FIELDS[0]) {
                        FetchFailedVerificationReasons.readFetchFailedVerificationReasons(it)
                    }!!)
            }
        }

    }

    data class FetchFailedVerificationReasons(
        val __typename: String,
        val reasons: List<String>
    ) {
        fun marshaller(): k_2 {
            return k_2 { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                writer.e(
                    RESPONSE_FIELDS[1],
                    reasons) { items, listItemWriter ->
                    items?.forEach {
                        listItemWriter.a(it)
                    }
                }
            }
        }

        companion object {
            /**
             * Order matters: index 0 is __typename and index 1 is reasons, for both the reader and
             * the marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.g.f("__typename", "__typename", null, false, null),
                ResponseField.g.d("reasons", "reasons", null, false, null)
            )


            /**
             * An empty reasons list is kept as empty; a missing __typename, a null list or any
             * null item throws instead.
             */
            fun readFetchFailedVerificationReasons(reader: l_2): FetchFailedVerificationReasons {
                return FetchFailedVerificationReasons(
                    reader.h(RESPONSE_FIELDS[0])!!,
                    reader.f(RESPONSE_FIELDS[1]) {
                        it.b()
                    }!!.map { it!! }
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "773afff30df0023e274f1d717b282b17fa2264b1be5d462a0fa3c3cc28518d8c"

        /**
         * Field names here must stay in step with RESPONSE_FIELDS and with OPERATION_NAME.
         */
        private val QUERY_DOCUMENT: String = h_2.a(
            "query fetchFailedVerificationReasons {\n" +
                    "  fetchFailedVerificationReasons {\n" +
                    "    __typename\n" +
                    "    reasons\n" +
                    "  }\n" +
                    "}"
        )

        val OPERATION_NAME: n_2 = object : n_2 {
            override fun name(): String {
                return "fetchFailedVerificationReasons"
            }
        }
    }
}
