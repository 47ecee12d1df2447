/*
 * Describes one GraphQL query that sends a single required leaderboard request object and turns
 * the JSON reply into a tree of immutable Kotlin objects: Data wraps FetchLeaderboardData, which
 * holds a list of Data1 entries and one Pagination. The query object gives the Apollo client its
 * document text, name, id and variables. Its responseFieldMapper hands a ResponseReader to
 * Data.read, which descends through FetchLeaderboardData.read into Data1.read and Pagination.read.
 * Each nested class keeps a private RESPONSE_FIELDS array, and its read and marshaller index into
 * that array by the same positions. The marshallers walk the tree the other way, writing each
 * object back through a ResponseWriter.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.LeaderboardRequestInput
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds only the request input, and everything else the operation reports comes from companion
 * constants, so two instances differ only in request.
 */
class FetchLeaderboardDataQuery(val request: LeaderboardRequestInput) : Query<FetchLeaderboardDataQuery.Data, FetchLeaderboardDataQuery.Data, Operation.Variables>, OperationDefaults<FetchLeaderboardDataQuery.Data, FetchLeaderboardDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
            // Writes the variables for the request body: the single "request" entry is written as
            // a nested object by the input's own marshaller, so the name used here has to match
            // $request in QUERY_DOCUMENT.
            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
                        writer.writeObject("request", request.marshaller())
                    }
                }
            }

            // Returns a fresh map on each call with exactly one entry, "request", holding the
            // input object itself rather than a serialized form of it.
            override fun valueMap(): Map<String, Any> {
                return mutableMapOf<String, Any>().also{result -> run {
                    result["request"] = request
                }}
            }
        }

        /**
         * Delegates to Apollo's composer and passes this query, so the composer can take the id,
         * document and variables from the overrides below; the two flags decide whether the id,
         * the document text or both go into the body.
         */
        override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
            return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
        }

        /**
         * Entry point for parsing: the client calls map with a reader for the response's data
         * object, and Data.read reads fetchLeaderboardData and everything under it. A required
         * field that comes back null throws NullPointerException from a !! inside this read chain.
         */
        override fun responseFieldMapper(): ResponseFieldMapper<Data> {
            return object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data.read(responseReader)
                }
            }
        }

        /**
         * Returns the fixed id from the companion; it does not depend on request, so every
         * instance reports the same value.
         */
        override fun operationId(): String {
            return OPERATION_ID
        }

        /**
         * Returns the document minified once in the companion, not the multi-line text as written
         * there.
         */
        override fun queryDocument(): String {
            return QUERY_DOCUMENT
        }

        override fun name(): OperationName {
            return OPERATION_NAME
        }

        /**
         * Two queries are equal when their request inputs are equal, even if they are different
         * instances; hashCode below uses the same single field, so equal queries hash alike.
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

        /**
         * Returns the same Variables instance on every call; its marshaller and valueMap read
         * request only when they run.
         */
        override fun variables(): Operation.Variables {
            return variables
        }

        /**
         * Passes the parsed data through unchanged, so the caller receives the same Data the
         * mapper built.
         */
        override fun wrapData(data: Data?): Data? {
            return data
        }

        /**
         * Paging block of the reply: only __typename is required and every count or page number is
         * an optional Double, so a reply that omits, say, nextPage leaves it null rather than
         * failing.
         */
        class Pagination(
                val __typename: String,
                val total: Double?,
                val currentPage: Double?,
                val pageSize: Double?,
                val nextPage: Double?,
                val previousPage: Double?,
                val pageCount: Double?
        ) {
            /**
             * Writes the seven fields in the same index order that read uses; indices 1 to 6 may
             * write null because those ResponseFields are declared optional.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeDouble(RESPONSE_FIELDS[1], total)
                        writer.writeDouble(RESPONSE_FIELDS[2], currentPage)
                        writer.writeDouble(RESPONSE_FIELDS[3], pageSize)
                        writer.writeDouble(RESPONSE_FIELDS[4], nextPage)
                        writer.writeDouble(RESPONSE_FIELDS[5], previousPage)
                        writer.writeDouble(RESPONSE_FIELDS[6], pageCount)
                    }
                }
            }

            /**
             * Compares the fields one by one, and a pair of nulls counts as a match, so two
             * Pagination objects with total null on both sides and the same other values are
             * equal.
             */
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

            /**
             * Folds the fields with the multiply-by-31 scheme, and Int overflow wraps silently; a
             * null Double hashes to 0 through Kotlin's nullable hashCode. With every optional
             * field null, the result is __typename.hashCode() multiplied by 31 six times.
             */
            override fun hashCode(): Int {
                var result = __typename.hashCode()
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
                 * The fourth argument of each ResponseField says whether the field may be null,
                 * and it is false only for __typename, matching the single !! in read. read and
                 * marshaller index by position in this array, so inserting a field means shifting
                 * every index after it in both.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forString("__typename", "__typename", null, false, null ),
                        ResponseField.forDouble("total", "total", null, true, null ),
                        ResponseField.forDouble("currentPage", "currentPage", null, true, null ),
                        ResponseField.forDouble("pageSize", "pageSize", null, true, null ),
                        ResponseField.forDouble("nextPage", "nextPage", null, true, null ),
                        ResponseField.forDouble("previousPage", "previousPage", null, true, null ),
                        ResponseField.forDouble("pageCount", "pageCount", null, true, null )
                )

                @Suppress("UNCHECKED_CAST")
                fun read(reader: ResponseReader): Pagination {
                    // __typename is required, so a missing or null value throws
                    // NullPointerException here and aborts the whole response parse; the remaining
                    // reads may return null and are kept as they are.
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val total = reader.readDouble(RESPONSE_FIELDS[1])
                    val currentPage = reader.readDouble(RESPONSE_FIELDS[2])
                    val pageSize = reader.readDouble(RESPONSE_FIELDS[3])
                    val nextPage = reader.readDouble(RESPONSE_FIELDS[4])
                    val previousPage = reader.readDouble(RESPONSE_FIELDS[5])
                    val pageCount = reader.readDouble(RESPONSE_FIELDS[6])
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
             * Wraps Pagination.read for callers that need a ResponseFieldMapper object instead of
             * calling the function directly.
             */
            class Mapper : ResponseFieldMapper<Pagination> {
                override fun map(responseReader: ResponseReader): Pagination {
                    return Pagination.read(responseReader)
                }
            }

        }

        /**
         * One leaderboard entry: __typename, score and agentId are required and non-null, and the
         * other nine fields may be absent.
         */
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
            /**
             * Writes the twelve fields in array order, using writeDouble for score, position and
             * progression and writeBoolean for status to match their declared ResponseField types.
             */
            fun marshaller() : ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeDouble(RESPONSE_FIELDS[1], score)
                        writer.writeString(RESPONSE_FIELDS[2], agentId)
                        writer.writeString(RESPONSE_FIELDS[3], firstname)
                        writer.writeString(RESPONSE_FIELDS[4], lastname)
                        writer.writeDouble(RESPONSE_FIELDS[5], position)
                        writer.writeDouble(RESPONSE_FIELDS[6], progression)
                        writer.writeString(RESPONSE_FIELDS[7], levelName)
                        writer.writeString(RESPONSE_FIELDS[8], updatedAt)
                        writer.writeBoolean(RESPONSE_FIELDS[9], status)
                        writer.writeString(RESPONSE_FIELDS[10], inactiveReason)
                        writer.writeString(RESPONSE_FIELDS[11], picture)
                    }
                }
            }

            /**
             * Equality covers all twelve fields: required ones are compared directly and nullable
             * ones treat two nulls as a match, so entries built from two reads of the same reply
             * compare equal.
             */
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

            /**
             * Uses the same 31-based fold as Pagination over all twelve fields in declaration
             * order; reordering this chain changes the hash values but not equality.
             */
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
                 * Three required fields lead the array with the optional flag set to false:
                 * __typename, score and agentId. read applies !! to exactly these three indices,
                 * so changing a flag here means changing the matching !! as well.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forString("__typename", "__typename", null, false, null ),
                        ResponseField.forDouble("score", "score", null, false, null ),
                        ResponseField.forString("agentId", "agentId", null, false, null ),
                        ResponseField.forString("firstname", "firstname", null, true, null ),
                        ResponseField.forString("lastname", "lastname", null, true, null ),
                        ResponseField.forDouble("position", "position", null, true, null ),
                        ResponseField.forDouble("progression", "progression", null, true, null ),
                        ResponseField.forString("levelName", "levelName", null, true, null ),
                        ResponseField.forString("updatedAt", "updatedAt", null, true, null ),
                        ResponseField.forBoolean("status", "status", null, true, null ),
                        ResponseField.forString("inactiveReason", "inactiveReason", null, true, null ),
                        ResponseField.forString("picture", "picture", null, true, null )
                )

                @Suppress("UNCHECKED_CAST")
                fun read(reader: ResponseReader): Data1 {
                    // Malformed entries fail at the three !! reads below. For example, an entry
                    // with agentId null throws here, and since the list read in
                    // FetchLeaderboardData has no per-item recovery, the whole query result fails
                    // with it.
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val score = reader.readDouble(RESPONSE_FIELDS[1])!!
                    val agentId = reader.readString(RESPONSE_FIELDS[2])!!
                    val firstname = reader.readString(RESPONSE_FIELDS[3])
                    val lastname = reader.readString(RESPONSE_FIELDS[4])
                    val position = reader.readDouble(RESPONSE_FIELDS[5])
                    val progression = reader.readDouble(RESPONSE_FIELDS[6])
                    val levelName = reader.readString(RESPONSE_FIELDS[7])
                    val updatedAt = reader.readString(RESPONSE_FIELDS[8])
                    val status = reader.readBoolean(RESPONSE_FIELDS[9])
                    val inactiveReason = reader.readString(RESPONSE_FIELDS[10])
                    val picture = reader.readString(RESPONSE_FIELDS[11])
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


            /**
             * Wraps Data1.read so that an entry can be parsed through the ResponseFieldMapper
             * interface.
             */
            class Mapper : ResponseFieldMapper<Data1> {
                override fun map(responseReader: ResponseReader): Data1 {
                    return Data1.read(responseReader)
                }
            }

        }

        /**
         * Result of the fetchLeaderboardData field: the page of entries in reply order plus the
         * paging block. Both are required, so a reply that lacks either cannot build this object.
         */
        class FetchLeaderboardData(
                val __typename: String,
                val data: List<Data1>,
                val pagination: Pagination
        ) {
            fun marshaller() : ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        // The lambda gets the list and a per-item writer and writes each entry as
                        // a nested object through the entry's own marshaller; if the lambda
                        // receives null, it writes no items.
                        writer.writeList(RESPONSE_FIELDS[1], data) { items, listItemWriter ->
                            if (items != null) {
                                for (item in items) {
                                    listItemWriter.writeObject(item.marshaller())
                                }
                            }
                        }
                        // Writes Pagination as a single nested object after the list, at the index
                        // that read uses for it.
                        writer.writeObject(RESPONSE_FIELDS[2], pagination.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is FetchLeaderboardData) return false
                val fetchLeaderboardData = other as FetchLeaderboardData
                // The data lists are compared element by element, in order, with Data1.equals, so
                // the same entries in a different order make two results unequal.
                return (__typename == fetchLeaderboardData.__typename) &&
                        (data == fetchLeaderboardData.data) &&
                        (pagination == fetchLeaderboardData.pagination)
            }

            override fun hashCode(): Int {
                // Worked fold: with typename hash t, list hash d and pagination hash p, the result
                // is (t*31 + d)*31 + p, computed in Int with wraparound.
                var result = __typename.hashCode()
                result = result*31 + data.hashCode()
                result = result*31 + pagination.hashCode()
                return result
            }

            override fun toString(): String {
                return "FetchLeaderboardData(__typename=$__typename, data=$data, pagination=$pagination)"
            }

            companion object {
                /**
                 * All three fields are required: the list is declared with forList and the
                 * pagination with forObject, and read relies on both being present.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forString("__typename", "__typename", null, false, null ),
                        ResponseField.forList("data", "data", null, false, null ),
                        ResponseField.forObject("pagination", "pagination", null, false, null )
                )

                @Suppress("UNCHECKED_CAST")
                fun read(reader: ResponseReader): FetchLeaderboardData {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // Reads each list item as a nested object through Data1.read. The !! rejects a
                    // null list, and map { it!! } rejects any null item, so a data array
                    // containing one null element throws NullPointerException instead of yielding
                    // a shorter list. The result is a new list in reply order.
                    val data = reader.readList<Data1>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Data1> { reader ->
                            Data1.read(reader)
                        }
                    }!!.map { it!! }
                    // The reader passed to the lambda is scoped to the pagination object, and a
                    // null or missing pagination throws at the !! below.
                    val pagination = reader.readObject<Pagination>(RESPONSE_FIELDS[2]) { reader ->
                        Pagination.read(reader)
                    }!!
                    return FetchLeaderboardData(
                            __typename = typename,
                            data = data,
                            pagination = pagination
                    )
                }
            }

            /**
             * Wraps FetchLeaderboardData.read with the same failure behaviour as a
             * ResponseFieldMapper.
             */
            class Mapper : ResponseFieldMapper<FetchLeaderboardData> {
                override fun map(responseReader: ResponseReader): FetchLeaderboardData {
                    return FetchLeaderboardData.read(responseReader)
                }
            }

        }

        /**
         * Root of the reply and the only type the query's mapper produces. It has one required
         * field and implements Operation.Data, so the client can write it back out through
         * marshaller.
         */
        class Data(val fetchLeaderboardData: FetchLeaderboardData) : Operation.Data {
            override fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // Writes the single root field as an object using the nested marshaller,
                        // which in turn writes the list and the paging block.
                        writer.writeObject(RESPONSE_FIELDS[0], fetchLeaderboardData.marshaller())
                    }
                }
            }

            /**
             * Equal when the nested results are equal, which recurses through the list of entries
             * and the pagination.
             */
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
                        ResponseField.forObject("fetchLeaderboardData", "fetchLeaderboardData", mapOf(
                        "request" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "request"
        )
        ), false, null )
                )

                /**
                 * Reads the root field with the variable-bound argument declared above; a reply
                 * whose fetchLeaderboardData is null throws at the !! below instead of producing
                 * an empty Data.
                 */
                @Suppress("UNCHECKED_CAST")
                fun read(reader: ResponseReader): Data {
                    val fetchLeaderboardData = reader.readObject<FetchLeaderboardData>(RESPONSE_FIELDS[0]) { reader ->
                        FetchLeaderboardData.read(reader)
                    }!!
                    return Data(fetchLeaderboardData = fetchLeaderboardData)
                }
            }

            /**
             * Mapper form of Data.read; the query's own responseFieldMapper builds an anonymous
             * mapper that calls the same function.
             */
            class Mapper : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data.read(responseReader)
                }
            }

        }

        companion object {
            /**
             * Returned by operationId(); it is a compile-time constant and stays the same for
             * every request value.
             */
            const val OPERATION_ID : String = "47a8b65faeddd78e31ce57e83c51a075b61553cd0963337a1f7a7ad3fb18adcd"

            /**
             * Lists the selection set the server answers. Each field selected here has a matching
             * ResponseField in the class that reads it (data in Data1, pagination in Pagination),
             * so adding a field means changing both places. The \$ escapes stop Kotlin from
             * treating $request as string interpolation, and the text is minified once when the
             * companion initializes.
             */
            private val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify(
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
             * Fixed operation name returned by name(); it matches the name given after query in
             * the document text.
             */
            private val OPERATION_NAME : OperationName = object : OperationName {
                override fun name(): String {
                    return "FetchLeaderboardData"
                }
            }
        }
    }
