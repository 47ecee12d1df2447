/*
 * Describes one GraphQL query that fetches last week's top three leaderboard entries, and converts
 * its response to and from Kotlin objects. The query object holds a LastWeekWinnersRequest and
 * exposes it as the single variable "request". That variable is sent with the minified query
 * document or with OPERATION_ID. The response is read through Data.invoke, which builds one
 * FetchLeaderboardLastWeekTopThree per list item by reading fields by index from fixed
 * RESPONSE_FIELDS tables. The marshaller methods write those same objects back out using the same
 * field tables and the same order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import ng.verifyme.agent.remote.type.LastWeekWinnersRequest
import okio.ByteString

data class FetchLeaderboardLastWeekTopThreeQuery(val request: LastWeekWinnersRequest) :
    Query<FetchLeaderboardLastWeekTopThreeQuery.Data, FetchLeaderboardLastWeekTopThreeQuery.Data, Operation.Variables>, OperationDefaults<FetchLeaderboardLastWeekTopThreeQuery.Data, FetchLeaderboardLastWeekTopThreeQuery.Data, Operation.Variables> {
    companion object {
        const val OPERATION_ID: String = "cb027a1a614456ae536b8401b2a46721035f799407870cca07985695eb917a80"

        /**
         * The document is minified once, when the companion is first loaded. Its "$request"
         * variable must keep the same name as the "request" key written by the variables object
         * and named in Data's field arguments.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query fetchLeaderboardLastWeekTopThree(\$request : LastWeekWinnersRequest!) {\n  fetchLeaderboardLastWeekTopThree(params : \$request) {\n    __typename\n    agentId\n    firstname\n    lastname\n    score\n    position\n    levelName\n    picture\n  }\n}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "fetchLeaderboardLastWeekTopThree"
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw result type and the wrapped result type, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The flags and adapters are passed through unchanged, so this query adds nothing of its
        // own to the body beyond what the variables object marshals.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Gives the same result as Data.Mapper(): each response is parsed by Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    data class Data(val fetchLeaderboardLastWeekTopThree: List<FetchLeaderboardLastWeekTopThree>) :
        Operation.Data {
        companion object {
            /**
             * The field's "params" argument is recorded as a reference to the variable "request"
             * rather than a literal value, mirroring "params : $request" in the query document.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forList(
                    "fetchLeaderboardLastWeekTopThree",
                    "fetchLeaderboardLastWeekTopThree", mapOf<String, Any>(
                        "params" to mapOf<String, Any>("kind" to "Variable",
                        "variableName" to "request")
                    ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The outer !! and the map { it!! } make both a null list and any null item throw
                // a NullPointerException rather than produce a partial result. For example,
                // [{...}, null] fails, while an empty list yields Data with no entries.
                val fetchLeaderboardLastWeekTopThree = readList<FetchLeaderboardLastWeekTopThree>(Data.RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<FetchLeaderboardLastWeekTopThree> { reader ->
                        FetchLeaderboardLastWeekTopThreeQuery.FetchLeaderboardLastWeekTopThree.invoke(reader)
                    }
                }!!.map { it!! }
                Data(fetchLeaderboardLastWeekTopThree)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }

        /**
         * Writes the list under the same response field used for reading, delegating each entry to
         * its own marshaller so that the output has the shape Data.invoke reads.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeList(Data.RESPONSE_FIELDS[0], this@Data.fetchLeaderboardLastWeekTopThree) { list, listItemWriter: ResponseWriter.ListItemWriter ->
                    if (list != null) {
                        for (item in list) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }
        }
    }

    /**
     * score and position are read as doubles. A JSON position of 1 therefore arrives as 1.0.
     */
    data class FetchLeaderboardLastWeekTopThree(val __typename: String, val agentId: String?, val firstname: String?, val lastname: String?, val score: Double?, val position: Double?, val levelName: String?, val picture: String?) {
        companion object {
            /**
             * Index order here is load-bearing: invoke reads by position 0 to 7 and passes values
             * straight into the constructor, so reordering entries without reordering the reads
             * would put values into the wrong properties.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("agentId", "agentId", null, true, null),
                ResponseField.forString("firstname", "firstname", null, true, null),
                ResponseField.forString("lastname", "lastname", null, true, null),
                ResponseField.forDouble("score", "score", null, true, null),
                ResponseField.forDouble("position", "position", null, true, null),
                ResponseField.forString("levelName", "levelName", null, true, null),
                ResponseField.forString("picture", "picture", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): FetchLeaderboardLastWeekTopThree {
                // Only __typename (index 0) is unwrapped with !!, so a missing __typename throws,
                // while a missing agentId, name, score, position, levelName or picture becomes
                // null.
                return FetchLeaderboardLastWeekTopThree(reader.readString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[0])!!, reader.readString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[1]), reader.readString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[2]), reader.readString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[3]), reader.readDouble(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[4]), reader.readDouble(
                    FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[5]
                ), reader.readString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[6]), reader.readString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[7]))
            }

            fun Mapper(): ResponseFieldMapper<FetchLeaderboardLastWeekTopThree> = ResponseFieldMapper.invoke { invoke(it) }
        }

        fun marshaller(): ResponseFieldMarshaller {
            // Field writes follow the same index order as RESPONSE_FIELDS and invoke, so the
            // written output can be read back into an equal object.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[0], __typename)
                writer.writeString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[1], agentId)
                writer.writeString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[2], firstname)
                writer.writeString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[3], lastname)
                writer.writeDouble(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[4], this@FetchLeaderboardLastWeekTopThree.score)
                writer.writeDouble(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[5], this@FetchLeaderboardLastWeekTopThree.position)
                writer.writeString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[6], levelName)
                writer.writeString(FetchLeaderboardLastWeekTopThree.RESPONSE_FIELDS[7], picture)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A new map is built on every call, holding exactly one entry keyed "request".
            val result = mutableMapOf<String, Any>()
            result["request"] = this@FetchLeaderboardLastWeekTopThreeQuery.request
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke {
                // The request is written as a nested object through its own marshaller, under the
                // same "request" name used in valueMap.
                writer -> writer.writeObject("request", this@FetchLeaderboardLastWeekTopThreeQuery.request.marshaller())
            }
        }
    }
}
