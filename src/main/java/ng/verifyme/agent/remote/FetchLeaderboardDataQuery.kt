package ng.verifyme.agent.remote

import a2.e_2
import a2.f_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import a2.l_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.LeaderboardRequestInput
import okio.ByteString
import y1.m_2
import y1.n_2
import y1.o_2

/**
 * One leaderboard query whose only input is request. Parsing starts at Data.read and then descends
 * into FetchLeaderboardData, Data1 and Pagination.
 */
class FetchLeaderboardDataQuery(val request: LeaderboardRequestInput) : o_2<FetchLeaderboardDataQuery.Data, FetchLeaderboardDataQuery.Data, m_2.c_2> {
  /**
   * Marked transient, so JVM serialization of the query skips this field. It holds nothing beyond
   * what request already carries.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2() {
            override fun b(): e_2 {
                return object : e_2 {
          override fun a(writer: f_2) {
                        writer.d("request", request.marshaller())
                    }
                }
            }

            // The key must stay "request" to match $request in QUERY_DOCUMENT and the name written
            // in b(). The value stored is the input object itself, not its marshalled form.
            override fun c(): Map<String, Any> {
                return mutableMapOf<String, Any>().also{result -> run {
                    result["request"] = request
                }}
            }
        }

        override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
            return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
        }

        override fun c(): j_2<Data> {
            return object : j_2<Data> {
                override fun a(responseReader: l_2): Data {
                    return Data.read(responseReader)
                }
            }
        }

        override fun b(): String {
            return OPERATION_ID
        }

        override fun d(): String {
            return QUERY_DOCUMENT
        }

        override fun name(): n_2 {
            return OPERATION_NAME
        }

        /**
         * Equality and hash depend on request alone, so two queries built from equal inputs are
         * interchangeable, for example as map keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FetchLeaderboardDataQuery) return false
            val query = other as FetchLeaderboardDataQuery
            return request == query.request
        }

        override fun hashCode(): Int {
            return request.hashCode()
        }

        override fun toString(): String {
            return "FetchLeaderboardDataQuery(request=$request)"
        }

        override fun f(): m_2.c_2 {
            return variables
        }

        /**
         * Data is both the parsed and the returned type, so no conversion happens and a null
         * passes straight through.
         */
        override fun e(data: Data?): Data? {
            return data
        }

        class Pagination(
                val __typename: String,
                val total: Double?,
                val currentPage: Double?,
                val pageSize: Double?,
                val nextPage: Double?,
                val previousPage: Double?,
                val pageCount: Double?
        ) {
            fun marshaller(): k_2 {
                return object : k_2 {
                    override fun a(writer: a2.m_2) {
                        writer.f(RESPONSE_FIELDS[0], __typename)
                        writer.g(RESPONSE_FIELDS[1], total)
                        writer.g(RESPONSE_FIELDS[2], currentPage)
                        writer.g(RESPONSE_FIELDS[3], pageSize)
                        writer.g(RESPONSE_FIELDS[4], nextPage)
                        writer.g(RESPONSE_FIELDS[5], previousPage)
                        writer.g(RESPONSE_FIELDS[6], pageCount)
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Pagination) return false
                val pagination = other as Pagination
                return (__typename == pagination.__typename) &&
                        ((total == null && pagination.total == null) || total == pagination.total) &&
                        ((currentPage == null && pagination.currentPage == null) || currentPage == pagination.currentPage) &&
                        ((pageSize == null && pagination.pageSize == null) || pageSize == pagination.pageSize) &&
                        ((nextPage == null && pagination.nextPage == null) || nextPage == pagination.nextPage) &&
                        ((previousPage == null && pagination.previousPage == null) || previousPage == pagination.previousPage) &&
                        ((pageCount == null && pagination.pageCount == null) || pageCount == pagination.pageCount)
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                // Int arithmetic wraps on overflow, which is harmless for a hash. A null Double?
                // contributes 0, because Kotlin's hashCode on a nullable receiver returns 0 for
                // null.
                result = result*31 + total.hashCode()
                result = result*31 + currentPage.hashCode()
                result = result*31 + pageSize.hashCode()
                result = result*31 + nextPage.hashCode()
                result = result*31 + previousPage.hashCode()
                result = result*31 + pageCount.hashCode()
                return result
            }

            override fun toString(): String {
                return "Pagination(__typename=$__typename, total=$total, currentPage=$currentPage, pageSize=$pageSize, nextPage=$nextPage, previousPage=$previousPage, pageCount=$pageCount)"
            }

            companion object {
                /**
                 * Entries are addressed by index in both marshaller and read, so index 0 is
                 * __typename and 6 is pageCount. Inserting a field in the middle without
                 * renumbering both places would pair values with the wrong names.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.g.f("__typename", "__typename", null, false, null ),
                        ResponseField.g.c("total", "total", null, true, null ),
                        ResponseField.g.c("currentPage", "currentPage", null, true, null ),
                        ResponseField.g.c("pageSize", "pageSize", null, true, null ),
                        ResponseField.g.c("nextPage", "nextPage", null, true, null ),
                        ResponseField.g.c("previousPage", "previousPage", null, true, null ),
                        ResponseField.g.c("pageCount", "pageCount", null, true, null )
                )

                @Suppress("UNCHECKED_CAST")
                fun read(reader: l_2): Pagination {
                    // Only __typename is required in pagination. The six counters stay null when
                    // absent instead of defaulting to zero.
                    val typename = reader.h(RESPONSE_FIELDS[0])!!
                    val total = reader.e(RESPONSE_FIELDS[1])
                    val currentPage = reader.e(RESPONSE_FIELDS[2])
                    val pageSize = reader.e(RESPONSE_FIELDS[3])
                    val nextPage = reader.e(RESPONSE_FIELDS[4])
                    val previousPage = reader.e(RESPONSE_FIELDS[5])
                    val pageCount = reader.e(RESPONSE_FIELDS[6])
                    return Pagination(
                            __typename = typename,
                            total = total,
                            currentPage = currentPage,
                            pageSize = pageSize,
                            nextPage = nextPage,
                            previousPage = previousPage,
                            pageCount = pageCount
                    )
                }
            }


            /**
             * Forwards to read unchanged, so both entry points produce equal objects for the same
             * input.
             */
            class Mapper : j_2<Pagination> {
                override fun a(responseReader: l_2): Pagination {
                    return Pagination.read(responseReader)
                }
            }

        }

        class Data1(
                val __typename: String,
                val score: Double,
                val agentId: String,
                val firstname: String?,
                val lastname: String?,
                val position: Double?,
                val progression: Double?,
                val levelName: String?,
                val updatedAt: String?,
                val status: Boolean?,
                val inactiveReason: String?,
                val picture: String?
        ) {
            fun marshaller() : k_2 {
                return object : k_2 {
                    override fun a(writer: a2.m_2) {
                        writer.f(RESPONSE_FIELDS[0], __typename)
                        writer.g(RESPONSE_FIELDS[1], score)
                        writer.f(RESPONSE_FIELDS[2], agentId)
                        writer.f(RESPONSE_FIELDS[3], firstname)
                        writer.f(RESPONSE_FIELDS[4], lastname)
                        writer.g(RESPONSE_FIELDS[5], position)
                        writer.g(RESPONSE_FIELDS[6], progression)
                        writer.f(RESPONSE_FIELDS[7], levelName)
                        writer.f(RESPONSE_FIELDS[8], updatedAt)
                        // status is the only Boolean field and uses writer.d. The numeric fields
                        // position and progression go through writer.g, like score.
                        writer.d(RESPONSE_FIELDS[9], status)
                        writer.f(RESPONSE_FIELDS[10], inactiveReason)
                        writer.f(RESPONSE_FIELDS[11], picture)
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Data1) return false
                val data = other as Data1
                return (__typename == data.__typename) &&
                        (score == data.score) &&
                        (agentId == data.agentId) &&
                        ((firstname == null && data.firstname == null) || firstname == data.firstname) &&
                        ((lastname == null && data.lastname == null) || lastname == data.lastname) &&
                        ((position == null && data.position == null) || position == data.position) &&
                        ((progression == null && data.progression == null) || progression == data.progression) &&
                        ((levelName == null && data.levelName == null) || levelName == data.levelName) &&
                        ((updatedAt == null && data.updatedAt == null) || updatedAt == data.updatedAt) &&
                        ((status == null && data.status == null) || status == data.status) &&
                        ((inactiveReason == null && data.inactiveReason == null) || inactiveReason == data.inactiveReason) &&
                        ((picture == null && data.picture == null) || picture == data.picture)
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = result*31 + score.hashCode()
                result = result*31 + agentId.hashCode()
                result = result*31 + firstname.hashCode()
                result = result*31 + lastname.hashCode()
                result = result*31 + position.hashCode()
                result = result*31 + progression.hashCode()
                result = result*31 + levelName.hashCode()
                result = result*31 + updatedAt.hashCode()
                result = result*31 + status.hashCode()
                result = result*31 + inactiveReason.hashCode()
                result = result*31 + picture.hashCode()
                return result
            }

            override fun toString(): String {
                return "Data1(__typename=$__typename, score=$score, agentId=$agentId, firstname=$firstname, lastname=$lastname, position=$position, progression=$progression, levelName=$levelName, updatedAt=$updatedAt, status=$status, inactiveReason=$inactiveReason, picture=$picture)"
            }

            companion object {
                /**
                 * Indices 0 to 11 are shared by marshaller and read. The false flags on
                 * __typename, score and agentId match the !! in read, and every other entry is
                 * nullable.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.g.f("__typename", "__typename", null, false, null ),
                        ResponseField.g.c("score", "score", null, false, null ),
                        ResponseField.g.f("agentId", "agentId", null, false, null ),
                        ResponseField.g.f("firstname", "firstname", null, true, null ),
                        ResponseField.g.f("lastname", "lastname", null, true, null ),
                        ResponseField.g.c("position", "position", null, true, null ),
                        ResponseField.g.c("progression", "progression", null, true, null ),
                        ResponseField.g.f("levelName", "levelName", null, true, null ),
                        ResponseField.g.f("updatedAt", "updatedAt", null, true, null ),
                        ResponseField.g.a("status", "status", null, true, null ),
                        ResponseField.g.f("inactiveReason", "inactiveReason", null, true, null ),
                        ResponseField.g.f("picture", "picture", null, true, null )
                )

                @Suppress("UNCHECKED_CAST")
                fun read(reader: l_2): Data1 {
                    val typename = reader.h(RESPONSE_FIELDS[0])!!
                    // Only __typename, score and agentId are required. If any of them is missing,
                    // read throws NullPointerException, while the nine later fields simply stay
                    // null.
                    val score = reader.e(RESPONSE_FIELDS[1])!!
                    val agentId = reader.h(RESPONSE_FIELDS[2])!!
                    val firstname = reader.h(RESPONSE_FIELDS[3])
                    val lastname = reader.h(RESPONSE_FIELDS[4])
                    val position = reader.e(RESPONSE_FIELDS[5])
                    val progression = reader.e(RESPONSE_FIELDS[6])
                    val levelName = reader.h(RESPONSE_FIELDS[7])
                    val updatedAt = reader.h(RESPONSE_FIELDS[8])
                    val status = reader.d(RESPONSE_FIELDS[9])
                    val inactiveReason = reader.h(RESPONSE_FIELDS[10])
                    val picture = reader.h(RESPONSE_FIELDS[11])
                    return Data1(
                            __typename = typename,
                            score = score,
                            agentId = agentId,
                            firstname = firstname,
                            lastname = lastname,
                            position = position,
                            progression = progression,
                            levelName = levelName,
                            updatedAt = updatedAt,
                            status = status,
                            inactiveReason = inactiveReason,
                            picture = picture
                    )
                }
            }


            class Mapper : j_2<Data1> {
                override fun a(responseReader: l_2): Data1 {
                    return Data1.read(responseReader)
                }
            }

        }

        class FetchLeaderboardData(
                val __typename: String,
                val data: List<Data1>,
                val pagination: Pagination
        ) {
            fun marshaller() : k_2 {
                return object : k_2 {
                    override fun a(writer: a2.m_2) {
                        writer.f(RESPONSE_FIELDS[0], __typename)
                        // Entries are written in list order, each through its own marshaller. A
                        // null list writes no entries.
                        writer.e(RESPONSE_FIELDS[1], data) { items, listItemWriter ->
                            if (items != null) {
                                for (item in items) {
                                    listItemWriter.b(item.marshaller())
                                }
                            }
                        }
                        writer.b(RESPONSE_FIELDS[2], pagination.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is FetchLeaderboardData) return false
                val fetchLeaderboardData = other as FetchLeaderboardData
                return (__typename == fetchLeaderboardData.__typename) &&
                        (data == fetchLeaderboardData.data) &&
                        (pagination == fetchLeaderboardData.pagination)
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = result*31 + data.hashCode()
                result = result*31 + pagination.hashCode()
                return result
            }

            override fun toString(): String {
                return "FetchLeaderboardData(__typename=$__typename, data=$data, pagination=$pagination)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.g.f("__typename", "__typename", null, false, null ),
                        ResponseField.g.d("data", "data", null, false, null ),
                        ResponseField.g.e("pagination", "pagination", null, false, null )
                )

                @Suppress("UNCHECKED_CAST")
                fun read(reader: l_2): FetchLeaderboardData {
                    val typename = reader.h(RESPONSE_FIELDS[0])!!
                    // The list and every entry in it must be present. A null list or a null entry
                    // throws NullPointerException here instead of producing a shorter list.
                    val data = reader.f<Data1>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.c<Data1> { reader ->
                            Data1.read(reader)
                        }
                    }!!.map { it!! }
                    val pagination = reader.g<Pagination>(RESPONSE_FIELDS[2]) { reader ->
                        Pagination.read(reader)
                    }!!
                    return FetchLeaderboardData(
                            __typename = typename,
                            data = data,
                            pagination = pagination
                    )
                }
            }

            class Mapper : j_2<FetchLeaderboardData> {
                override fun a(responseReader: l_2): FetchLeaderboardData {
                    return FetchLeaderboardData.read(responseReader)
                }
            }

        }

        /**
         * The single top-level field. Its binding of the request argument lives in RESPONSE_FIELDS
         * below.
         */
        class Data(val fetchLeaderboardData: FetchLeaderboardData) : m_2.b_2 {
            override fun marshaller(): k_2 {
                return object : k_2 {
                    override fun a(writer: a2.m_2) {
                        writer.b(RESPONSE_FIELDS[0], fetchLeaderboardData.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Data) return false
                val data = other as Data
                return (fetchLeaderboardData == data.fetchLeaderboardData)
            }

            override fun hashCode(): Int {
                return fetchLeaderboardData.hashCode()
            }

            override fun toString(): String {
                return "Data(fetchLeaderboardData=$fetchLeaderboardData)"
            }

            companion object {
                // The field's "request" argument is bound to the query's $request variable
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.g.e("fetchLeaderboardData", "fetchLeaderboardData", mapOf(
                        "request" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "request"
        )
        ), false, null )
                )

                @Suppress("UNCHECKED_CAST")
                fun read(reader: l_2): Data {
                    // The root field is required. A response without fetchLeaderboardData throws
                    // NullPointerException here.
                    val fetchLeaderboardData = reader.g<FetchLeaderboardData>(RESPONSE_FIELDS[0]) { reader ->
                        FetchLeaderboardData.read(reader)
                    }!!
                    return Data(fetchLeaderboardData = fetchLeaderboardData)
                }
            }

            class Mapper : j_2<Data> {
                override fun a(responseReader: l_2): Data {
                    return Data.read(responseReader)
                }
            }

        }

        companion object {
            /**
             * Returned unchanged by b(). Because it is a constant, every instance reports the same
             * identifier whatever the request.
             */
            const val OPERATION_ID : String = "47a8b65faeddd78e31ce57e83c51a075b61553cd0963337a1f7a7ad3fb18adcd"

            /**
             * The \$ escapes stop Kotlin from interpolating, so the text contains a literal
             * $request. trimIndent removes nothing here because the first line starts at column 0,
             * so the two-space nesting survives. The selections must list every name in the
             * RESPONSE_FIELDS arrays, since GraphQL returns only selected fields and a missing
             * required one fails the !! in read.
             */
            private val QUERY_DOCUMENT : String = h_2.a(
                    ("query FetchLeaderboardData(\$request : LeaderboardRequestInput!) {" +
                            "\n  fetchLeaderboardData(request : \$request) {" +
                            "\n    __typename" +
                            "\n    data {" +
                            "\n      __typename" +
                            "\n      score" +
                            "\n      agentId" +
                            "\n      firstname" +
                            "\n      lastname" +
                            "\n      position" +
                            "\n      progression" +
                            "\n      levelName" +
                            "\n      updatedAt" +
                            "\n      status" +
                            "\n      inactiveReason" +
                            "\n      picture" +
                            "\n    }" +
                            "\n    pagination {" +
                            "\n      __typename" +
                            "\n      total" +
                            "\n      currentPage" +
                            "\n      pageSize" +
                            "\n      nextPage" +
                            "\n      previousPage" +
                            "\n      pageCount" +
                            "\n    }" +
                            "\n  }" +
                            "\n}")
                    .trimIndent())

            /**
             * Must match the operation name in the first line of QUERY_DOCUMENT. Changing one
             * without the other makes the two disagree.
             */
            private val OPERATION_NAME : n_2 = object : n_2 {
                override fun name(): String {
                    return "FetchLeaderboardData"
                }
            }
        }
    }
