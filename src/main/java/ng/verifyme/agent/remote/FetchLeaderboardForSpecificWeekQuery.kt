package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.LeaderboardSpecificWeekRequest
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FetchLeaderboardForSpecificWeekQuery(
    val request: LeaderboardSpecificWeekRequest) : Query<FetchLeaderboardForSpecificWeekQuery.Data, FetchLeaderboardForSpecificWeekQuery.Data, Operation.Variables>, OperationDefaults<FetchLeaderboardForSpecificWeekQuery.Data, FetchLeaderboardForSpecificWeekQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            writer ->
            writer.writeObject("request", request.marshaller())
        }

        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            // The key must match the $request variable in QUERY_DOCUMENT and the variableName
            // bound in Data.RESPONSE_FIELDS. A renamed key would leave the query argument unbound.
            valueMap["request"] = request
            return valueMap
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The response type and the wrapped data type are both Data, so the parsed object is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        responseReader ->
        Data(responseReader)
    }

    override fun variables(): Operation.Variables = variables

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
    val fetchLeaderboardForSpecificWeek: FetchLeaderboardForSpecificWeek
) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                writer -> writer.writeObject(RESPONSE_FIELDS[0], fetchLeaderboardForSpecificWeek.marshaller())
        }

        companion object {
            /**
             * The argument is bound to the operation variable named request, not inlined as a
             * literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("fetchLeaderboardForSpecificWeek",
            "fetchLeaderboardForSpecificWeek",
            mapOf<String, Any?>("request" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "request")),
            false,
            null)
    )

            operator fun invoke(reader: ResponseReader): Data {
                var fetchLeaderboardForSpecificWeek: FetchLeaderboardForSpecificWeek
                // The field is declared non-optional (false), so a null object here throws
                // NullPointerException instead of producing a Data with a missing leaderboard.
                fetchLeaderboardForSpecificWeek = reader.readObject(RESPONSE_FIELDS[0], { responseReader -> FetchLeaderboardForSpecificWeek(responseReader) })!!
                return Data(fetchLeaderboardForSpecificWeek)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A non-empty list writes one entry per item in list order. An empty list writes no
            // entries.
            writer.writeList(RESPONSE_FIELDS[1], data, {
            list, listItemWriter ->
            list?.forEach {
                listItem ->
                listItemWriter.writeObject(listItem.marshaller())
            }
        })
            writer.writeObject(RESPONSE_FIELDS[2], pagination.marshaller())
        }

        companion object {
            /**
             * Each marshaller and invoke reads these entries by index. Adding, removing or
             * reordering one must update every index and the matching selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("data", "data", null, false, null),
            ResponseField.forObject("pagination", "pagination", null, false, null)
    )

            operator fun invoke(reader: ResponseReader): FetchLeaderboardForSpecificWeek {
                var __typename: String
                var data: List<Data1>
                var pagination: Pagination
                __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // A null list or any null entry throws NullPointerException. An empty list gives
                // an empty data.
                data = reader.readList(RESPONSE_FIELDS[1], { listItemReader -> listItemReader.readObject({ responseReader -> Data1(responseReader) }) })!!.map { it!! }
                pagination = reader.readObject(RESPONSE_FIELDS[2], { responseReader -> Pagination(responseReader) })!!
                return FetchLeaderboardForSpecificWeek(__typename, data, pagination)
            }

            fun Mapper(): ResponseFieldMapper<FetchLeaderboardForSpecificWeek> = ResponseFieldMapper.invoke {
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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], score)
            writer.writeString(RESPONSE_FIELDS[2], agentId)
            writer.writeString(RESPONSE_FIELDS[3], firstname)
            writer.writeString(RESPONSE_FIELDS[4], lastname)
            writer.writeDouble(RESPONSE_FIELDS[5], position)
            writer.writeDouble(RESPONSE_FIELDS[6], progression)
            writer.writeString(RESPONSE_FIELDS[7], levelName)
            writer.writeString(RESPONSE_FIELDS[8], picture)
        }

        companion object {
            /**
             * Only the first three entries are non-optional. The reader below applies !! to those
             * three alone, so a missing score or agentId fails the whole parse while missing names
             * or a missing picture stay null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("score", "score", null, false, null),
            ResponseField.forString("agentId", "agentId", null, false, null),
            ResponseField.forString("firstname", "firstname", null, true, null),
            ResponseField.forString("lastname", "lastname", null, true, null),
            ResponseField.forDouble("position", "position", null, true, null),
            ResponseField.forDouble("progression", "progression", null, true, null),
            ResponseField.forString("levelName", "levelName", null, true, null),
            ResponseField.forString("picture", "picture", null, true, null)
    )

            operator fun invoke(reader: ResponseReader): Data1 {
                var __typename: String
                var score: Double
                var agentId: String
                var firstname: String?
                var lastname: String?
                var position: Double?
                var progression: Double?
                var levelName: String?
                var picture: String?
                __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Numeric fields are held as Double. A rank of 3 arrives as 3.0, so callers that
                // show it as a whole number must convert it, for example 3.0.toInt() gives 3.
                score = reader.readDouble(RESPONSE_FIELDS[1])!!
                agentId = reader.readString(RESPONSE_FIELDS[2])!!
                firstname = reader.readString(RESPONSE_FIELDS[3])
                lastname = reader.readString(RESPONSE_FIELDS[4])
                position = reader.readDouble(RESPONSE_FIELDS[5])
                progression = reader.readDouble(RESPONSE_FIELDS[6])
                levelName = reader.readString(RESPONSE_FIELDS[7])
                picture = reader.readString(RESPONSE_FIELDS[8])
                return Data1(__typename, score, agentId, firstname, lastname, position, progression, levelName, picture)
            }

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke {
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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], total)
            writer.writeDouble(RESPONSE_FIELDS[2], currentPage)
            writer.writeDouble(RESPONSE_FIELDS[3], pageSize)
            writer.writeDouble(RESPONSE_FIELDS[4], nextPage)
            writer.writeDouble(RESPONSE_FIELDS[5], previousPage)
            writer.writeDouble(RESPONSE_FIELDS[6], pageCount)
        }

        companion object {
            /**
             * Every field except __typename is optional. A response without pagination values
             * still parses, with those properties left null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("total", "total", null, true, null),
            ResponseField.forDouble("currentPage", "currentPage", null, true, null),
            ResponseField.forDouble("pageSize", "pageSize", null, true, null),
            ResponseField.forDouble("nextPage", "nextPage", null, true, null),
            ResponseField.forDouble("previousPage", "previousPage", null, true, null),
            ResponseField.forDouble("pageCount", "pageCount", null, true, null)
    )

            operator fun invoke(reader: ResponseReader): Pagination {
                var __typename: String
                var total: Double?
                var currentPage: Double?
                var pageSize: Double?
                var nextPage: Double?
                var previousPage: Double?
                var pageCount: Double?
                __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // No relation between total, pageSize and pageCount is checked here. For example,
                // 45 entries with a pageSize of 10 may come back with any pageCount.
                total = reader.readDouble(RESPONSE_FIELDS[1])
                currentPage = reader.readDouble(RESPONSE_FIELDS[2])
                pageSize = reader.readDouble(RESPONSE_FIELDS[3])
                nextPage = reader.readDouble(RESPONSE_FIELDS[4])
                previousPage = reader.readDouble(RESPONSE_FIELDS[5])
                pageCount = reader.readDouble(RESPONSE_FIELDS[6])
                return Pagination(__typename, total, currentPage, pageSize, nextPage, previousPage, pageCount)
            }

            fun Mapper(): ResponseFieldMapper<Pagination> = ResponseFieldMapper.invoke {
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
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchLeaderboardForSpecificWeek(\$request : LeaderboardSpecificWeekRequest!) {\n  fetchLeaderboardForSpecificWeek(request : \$request) {\n    __typename\n    data {\n      __typename\n      score\n      agentId\n      firstname\n      lastname\n      position\n      progression\n      levelName\n      picture\n    }\n    pagination {\n      __typename\n      total\n      currentPage\n      pageSize\n      nextPage\n      previousPage\n      pageCount\n    }\n  }\n}")


        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchLeaderboardForSpecificWeek"
        }
    }
}
