package ng.verifyme.agent.remote

import a2.e_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import a2.l_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.LeaderboardSpecificWeekRequest
import okio.ByteString
import y1.m_2
import y1.n_2
import y1.o_2

data class FetchLeaderboardForSpecificWeekQuery(
    val request: LeaderboardSpecificWeekRequest) : o_2<FetchLeaderboardForSpecificWeekQuery.Data, FetchLeaderboardForSpecificWeekQuery.Data, m_2.c_2> {
    @Transient
    private val variables: m_2.c_2 = object : m_2.c_2 {
        override fun b(): e_2 = e_2.invoke {
            writer ->
            writer.d("request", request.marshaller())
        }

        override fun c(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            // The key must match the $request variable in QUERY_DOCUMENT and the variableName
            // bound in Data.RESPONSE_FIELDS. A renamed key would leave the query argument unbound.
            valueMap["request"] = request
            return valueMap
        }
    }

    override fun b(): String = OPERATION_ID

    override fun d(): String = QUERY_DOCUMENT

    /**
     * The response type and the wrapped data type are both Data, so the parsed object is returned
     * unchanged.
     */
    override fun e(data: Data?): Data? = data

    override fun name(): n_2 = OPERATION_NAME

    override fun c(): j_2<Data> = j_2.invoke {
        responseReader ->
        Data(responseReader)
    }

    override fun f(): m_2.c_2 = variables

    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
    val fetchLeaderboardForSpecificWeek: FetchLeaderboardForSpecificWeek
) : m_2.b_2 {
        override fun marshaller(): k_2 = k_2.invoke {
                writer -> writer.b(RESPONSE_FIELDS[0], fetchLeaderboardForSpecificWeek.marshaller())
        }

        companion object {
            /**
             * The argument is bound to the operation variable named request, not inlined as a
             * literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.e("fetchLeaderboardForSpecificWeek",
            "fetchLeaderboardForSpecificWeek",
            mapOf<String, Any?>("request" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "request")),
            false,
            null)
    )

            operator fun invoke(reader: l_2): Data {
                var fetchLeaderboardForSpecificWeek: FetchLeaderboardForSpecificWeek
                // The field is declared non-optional (false), so a null object here throws
                // NullPointerException instead of producing a Data with a missing leaderboard.
                fetchLeaderboardForSpecificWeek = reader.g(RESPONSE_FIELDS[0], { responseReader -> FetchLeaderboardForSpecificWeek(responseReader) })!!
                return Data(fetchLeaderboardForSpecificWeek)
            }

            fun Mapper(): j_2<Data> = j_2.invoke {
                responseReader ->
                Data(responseReader)
            }
        }
    }

    data class FetchLeaderboardForSpecificWeek(
    val __typename: String,
    val data: List<Data1>,
    val pagination: Pagination
) {
        fun marshaller(): k_2 = k_2.invoke {
            writer -> writer.f(RESPONSE_FIELDS[0], __typename)
            // A non-empty list writes one entry per item in list order. An empty list writes no
            // entries.
            writer.e(RESPONSE_FIELDS[1], data, {
            list, listItemWriter ->
            list?.forEach {
                listItem ->
                listItemWriter.b(listItem.marshaller())
            }
        })
            writer.b(RESPONSE_FIELDS[2], pagination.marshaller())
        }

        companion object {
            /**
             * Each marshaller and invoke reads these entries by index. Adding, removing or
             * reordering one must update every index and the matching selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.f("__typename", "__typename", null, false, null),
            ResponseField.d("data", "data", null, false, null),
            ResponseField.e("pagination", "pagination", null, false, null)
    )

            operator fun invoke(reader: l_2): FetchLeaderboardForSpecificWeek {
                var __typename: String
                var data: List<Data1>
                var pagination: Pagination
                __typename = reader.h(RESPONSE_FIELDS[0])!!
                // A null list or any null entry throws NullPointerException. An empty list gives
                // an empty data.
                data = reader.f(RESPONSE_FIELDS[1], { listItemReader -> listItemReader.c({ responseReader -> Data1(responseReader) }) })!!.map { it!! }
                pagination = reader.g(RESPONSE_FIELDS[2], { responseReader -> Pagination(responseReader) })!!
                return FetchLeaderboardForSpecificWeek(__typename, data, pagination)
            }

            fun Mapper(): j_2<FetchLeaderboardForSpecificWeek> = j_2.invoke {
                responseReader ->
                FetchLeaderboardForSpecificWeek(responseReader)
            }
        }
    }

    data class Data1(
    val __typename: String,
    val score: Double,
    val agentId: String,
    val firstname: String?,
    val lastname: String?,
    val position: Double?,
    val progression: Double?,
    val levelName: String?,
    val picture: String?
) {
        fun marshaller(): k_2 = k_2.invoke {
            writer -> writer.f(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], score)
            writer.f(RESPONSE_FIELDS[2], agentId)
            writer.f(RESPONSE_FIELDS[3], firstname)
            writer.f(RESPONSE_FIELDS[4], lastname)
            writer.g(RESPONSE_FIELDS[5], position)
            writer.g(RESPONSE_FIELDS[6], progression)
            writer.f(RESPONSE_FIELDS[7], levelName)
            writer.f(RESPONSE_FIELDS[8], picture)
        }

        companion object {
            /**
             * Only the first three entries are non-optional. The reader below applies !! to those
             * three alone, so a missing score or agentId fails the whole parse while missing names
             * or a missing picture stay null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.f("__typename", "__typename", null, false, null),
            ResponseField.c("score", "score", null, false, null),
            ResponseField.f("agentId", "agentId", null, false, null),
            ResponseField.f("firstname", "firstname", null, true, null),
            ResponseField.f("lastname", "lastname", null, true, null),
            ResponseField.c("position", "position", null, true, null),
            ResponseField.c("progression", "progression", null, true, null),
            ResponseField.f("levelName", "levelName", null, true, null),
            ResponseField.f("picture", "picture", null, true, null)
    )

            operator fun invoke(reader: l_2): Data1 {
                var __typename: String
                var score: Double
                var agentId: String
                var firstname: String?
                var lastname: String?
                var position: Double?
                var progression: Double?
                var levelName: String?
                var picture: String?
                __typename = reader.h(RESPONSE_FIELDS[0])!!
                // Numeric fields are held as Double. A rank of 3 arrives as 3.0, so callers that
                // show it as a whole number must convert it, for example 3.0.toInt() gives 3.
                score = reader.e(RESPONSE_FIELDS[1])!!
                agentId = reader.h(RESPONSE_FIELDS[2])!!
                firstname = reader.h(RESPONSE_FIELDS[3])
                lastname = reader.h(RESPONSE_FIELDS[4])
                position = reader.e(RESPONSE_FIELDS[5])
                progression = reader.e(RESPONSE_FIELDS[6])
                levelName = reader.h(RESPONSE_FIELDS[7])
                picture = reader.h(RESPONSE_FIELDS[8])
                return Data1(__typename, score, agentId, firstname, lastname, position, progression, levelName, picture)
            }

            fun Mapper(): j_2<Data1> = j_2.invoke {
                responseReader ->
                Data1(responseReader)
            }
        }
    }

    data class Pagination(
    val __typename: String,
    val total: Double?,
    val currentPage: Double?,
    val pageSize: Double?,
    val nextPage: Double?,
    val previousPage: Double?,
    val pageCount: Double?
) {
        fun marshaller(): k_2 = k_2.invoke {
            writer -> writer.f(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], total)
            writer.g(RESPONSE_FIELDS[2], currentPage)
            writer.g(RESPONSE_FIELDS[3], pageSize)
            writer.g(RESPONSE_FIELDS[4], nextPage)
            writer.g(RESPONSE_FIELDS[5], previousPage)
            writer.g(RESPONSE_FIELDS[6], pageCount)
        }

        companion object {
            /**
             * Every field except __typename is optional. A response without pagination values
             * still parses, with those properties left null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.f("__typename", "__typename", null, false, null),
            ResponseField.c("total", "total", null, true, null),
            ResponseField.c("currentPage", "currentPage", null, true, null),
            ResponseField.c("pageSize", "pageSize", null, true, null),
            ResponseField.c("nextPage", "nextPage", null, true, null),
            ResponseField.c("previousPage", "previousPage", null, true, null),
            ResponseField.c("pageCount", "pageCount", null, true, null)
    )

            operator fun invoke(reader: l_2): Pagination {
                var __typename: String
                var total: Double?
                var currentPage: Double?
                var pageSize: Double?
                var nextPage: Double?
                var previousPage: Double?
                var pageCount: Double?
                __typename = reader.h(RESPONSE_FIELDS[0])!!
                // No relation between total, pageSize and pageCount is checked here. For example,
                // 45 entries with a pageSize of 10 may come back with any pageCount.
                total = reader.e(RESPONSE_FIELDS[1])
                currentPage = reader.e(RESPONSE_FIELDS[2])
                pageSize = reader.e(RESPONSE_FIELDS[3])
                nextPage = reader.e(RESPONSE_FIELDS[4])
                previousPage = reader.e(RESPONSE_FIELDS[5])
                pageCount = reader.e(RESPONSE_FIELDS[6])
                return Pagination(__typename, total, currentPage, pageSize, nextPage, previousPage, pageCount)
            }

            fun Mapper(): j_2<Pagination> = j_2.invoke {
                responseReader ->
                Pagination(responseReader)
            }
        }
    }

    companion object {
        /**
         * Fixed constant, so every instance of this query reports the same identifier from b().
         */
        const val OPERATION_ID: String = "64d3f7941ffa42b388e568989292002754b7cc888208f0b9fc560c240077cc94"


        /**
         * The selections here must list exactly the fields in the RESPONSE_FIELDS arrays, in the
         * same nesting. __typename is selected at each level because each reader requires it.
         */
        private val QUERY_DOCUMENT: String = h_2.a("query FetchLeaderboardForSpecificWeek(\$request : LeaderboardSpecificWeekRequest!) {\n  fetchLeaderboardForSpecificWeek(request : \$request) {\n    __typename\n    data {\n      __typename\n      score\n      agentId\n      firstname\n      lastname\n      position\n      progression\n      levelName\n      picture\n    }\n    pagination {\n      __typename\n      total\n      currentPage\n      pageSize\n      nextPage\n      previousPage\n      pageCount\n    }\n  }\n}")


        private val OPERATION_NAME: n_2 = object : n_2 {
            override fun name(): String = "FetchLeaderboardForSpecificWeek"
        }
    }
}
