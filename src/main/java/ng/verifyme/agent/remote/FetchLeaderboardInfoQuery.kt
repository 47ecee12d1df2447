/*
 * Defines a GraphQL query, run through the Apollo client library, that takes no variables and
 * fetches leaderboard app info: a title and a description, plus nested agent info that may hold
 * sections. The query class gives Apollo a fixed operation id, the minified query text, the
 * operation name and a response mapper. Apollo's request composer builds the request body from
 * these. When a response arrives, Data.Mapper calls Data.read, and each model's read calls the
 * read of the type below it: FetchLeaderboardAppInfo, then AgentAppInfo, then Section. Each read
 * and each marshaller reads or writes fields by index in its own responseFields array, so the
 * array, read and marshaller of a type must stay in the same order.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class FetchLeaderboardInfoQuery : Query<FetchLeaderboardInfoQuery.Data, FetchLeaderboardInfoQuery.Data,
    Operation.Variables>, OperationDefaults<FetchLeaderboardInfoQuery.Data, FetchLeaderboardInfoQuery.Data,
    Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant, which is not worked out from the query text at
     * runtime.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Hands this operation to Apollo's composer. The two flags decide whether the body carries the
     * persisted-query data and whether it carries the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)
    }

    /**
     * The query declares no variables, so the request body carries the shared empty variables
     * object.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Builds a new Mapper on each call. The Mapper holds no state and only forwards to Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Companion.Mapper()
    }

    /**
     * Data is both the response type and the wrapped type in the Query type parameters, so the
     * data passes through unchanged and null stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Root of the response, holding the single required fetchLeaderboardAppInfo object.
     */
    class Data(val fetchLeaderboardAppInfo: FetchLeaderboardAppInfo) :
        Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the one object field under responseFields[0] and lets the nested type's
            // marshaller write its contents.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(responseFields[0],
                    fetchLeaderboardAppInfo.marshaller())
            }
        }

        /**
         * Checks identity first, then the type, then compares the one field by value. This stays
         * consistent with hashCode, which hashes that same field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other as Data
            if (fetchLeaderboardAppInfo != that.fetchLeaderboardAppInfo) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return fetchLeaderboardAppInfo.hashCode()
        }

        override fun toString(): String {
            return ("Data("
                    + "fetchLeaderboardAppInfo=" + fetchLeaderboardAppInfo + ")")
        }

        companion object {
            /**
             * The response name and field name are the same, there are no arguments or conditions,
             * and optional is false. Because of that, read treats a missing value as an error.
             */
            private val responseFields =
                arrayOf(ResponseField.forObject("fetchLeaderboardAppInfo",
                    "fetchLeaderboardAppInfo", null, false, null))

            /**
             * readObject passes a nested reader to the lambda. The !! throws NullPointerException
             * if the server returns null or leaves out fetchLeaderboardAppInfo.
             */
            fun read(reader: ResponseReader): Data {
                return Data(reader.readObject(responseFields[0]
                ) { reader ->
                    FetchLeaderboardAppInfo.Companion.read(reader)
                }!!)
            }

            class Mapper : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return read(responseReader)
                }
            }
        }
    }

    /**
     * The object returned by fetchLeaderboardAppInfo. All four fields are required and non-null.
     */
    class FetchLeaderboardAppInfo(
        val __typename: String,
        val title: String,
        val description: String,
        val agentAppInfo: AgentAppInfo,
    ) {
        /**
         * Writes the fields in the same order as responseFields indexes 0 to 3. The nested
         * agentAppInfo is written by its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0],
                    __typename)
                writer.writeString(responseFields[1],
                    title)
                writer.writeString(responseFields[2],
                    description)
                writer.writeObject(responseFields[3],
                    agentAppInfo.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FetchLeaderboardAppInfo) {
                return false
            }
            val that = other as FetchLeaderboardAppInfo
            if (__typename != that.__typename) {
                return false
            }
            if (title != that.title) {
                return false
            }
            if (description != that.description) {
                return false
            }
            if (agentAppInfo != that.agentAppInfo) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the field hashes with a multiplier of 31, so field order changes the
            // result. For example, if the four parts hash to 1, 2, 3 and 4, the result is
            // ((1*31+2)*31+3)*31+4 = 31810.
            return ((__typename.hashCode() * 31 + title.hashCode()) * 31 + description.hashCode()) * 31 +
                    agentAppInfo.hashCode()
        }

        override fun toString(): String {
            return ("FetchLeaderboardAppInfo("
                    + "__typename=" + __typename + ", "
                    + "title=" + title + ", "
                    + "description=" + description + ", "
                    + "agentAppInfo=" + agentAppInfo
                    + ")")
        }

        companion object {
            /**
             * The position of each field here is the index that read and marshaller use.
             * Reordering this array without changing those indexes would read and write the wrong
             * fields.
             */
            private val responseFields = arrayOf(
                ResponseField.forString("__typename", "__typename",
                    null, false, null),
                ResponseField.forString("title", "title",
                    null, false, null),
                ResponseField.forString("description", "description",
                    null, false, null),
                ResponseField.forObject("agentAppInfo",
                    "agentAppInfo", null, false, null))

            /**
             * Reads the fields in array order. Each !! throws NullPointerException when the server
             * returns null for that required field.
             */
            fun read(reader: ResponseReader): FetchLeaderboardAppInfo {
                val __typename = reader.readString(responseFields[0])!!
                val title = reader.readString(responseFields[1])!!
                val description = reader.readString(responseFields[2])!!
                val agentAppInfo = reader.readObject(responseFields[3]
                ) { reader -> AgentAppInfo.Companion.read(reader) }!!
                return FetchLeaderboardAppInfo(__typename,
                    title,
                    description,
                    agentAppInfo)
            }

            class Mapper : ResponseFieldMapper<FetchLeaderboardAppInfo> {

                override fun map(responseReader: ResponseReader): FetchLeaderboardAppInfo {
                    return read(responseReader)
                }
            }
        }
    }

    /**
     * Agent details in which info and sections may be null. A null value is kept apart from an
     * empty list of sections.
     */
    class AgentAppInfo(val __typename: String, val info: String?, val sections: List<Section>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0],
                    __typename)
                writer.writeString(responseFields[1],
                    info)
                // When sections is null, the lambda writes no items. When the list is present,
                // each Section writes itself through its own marshaller.
                writer.writeList(responseFields[2], sections
                ) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AgentAppInfo) {
                return false
            }
            val that = other as AgentAppInfo
            if (__typename != that.__typename) {
                return false
            }
            if (info != that.info) {
                return false
            }
            if (sections != that.sections) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null info or null sections adds 0 to the hash, so two objects with the same nulls
            // hash alike. This matches equals, which compares nullable fields with ==.
            return (__typename.hashCode() * 31 + (info?.hashCode() ?: 0)) * 31 +
                    (sections?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return ("AgentAppInfo("
                    + "__typename=" + __typename + ", "
                    + "info=" + info + ", "
                    + "sections=" + sections
                    + ")")
        }

        companion object {
            /**
             * info and sections are marked optional (true), which is why read does not apply !! to
             * them.
             */
            private val responseFields = arrayOf(
                ResponseField.forString("__typename", "__typename",
                    null, false, null),
                ResponseField.forString("info", "info",
                    null, true, null),
                ResponseField.forList("sections", "sections",
                    null, true, null))

            fun read(reader: ResponseReader): AgentAppInfo {
                val __typename = reader.readString(responseFields[0])!!
                val info = reader.readString(responseFields[1])
                // readList returns null when the list is absent, and ?.map keeps that null. An
                // empty list stays empty, but a null element inside a present list throws
                // NullPointerException at it!!.
                val sections = reader.readList(responseFields[2]
                ) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Section.Companion.read(reader)
                    }
                }?.map { it!! }
                return AgentAppInfo(__typename, info, sections)
            }

            class Mapper : ResponseFieldMapper<AgentAppInfo> {

                override fun map(responseReader: ResponseReader): AgentAppInfo {
                    return read(responseReader)
                }
            }
        }
    }

    /**
     * One section of agent info. name and description are required, and contents is an optional
     * list of strings.
     */
    class Section(val __typename: String, val name: String, val description: String,
        val contents: List<String>?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0],
                    __typename)
                writer.writeString(responseFields[1],
                    name)
                writer.writeString(responseFields[2],
                    description)
                // Writes each string in contents when the list is present, and writes no items
                // when it is null.
                writer.writeList(responseFields[3], contents
                ) { list, listItemWriter ->
                    if (list != null) {
                        for (item in list) {
                            listItemWriter.writeString(item)
                        }
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Section) {
                return false
            }
            val that = other as Section
            if (__typename != that.__typename) {
                return false
            }
            if (name != that.name) {
                return false
            }
            if (description != that.description) {
                return false
            }
            if (contents != that.contents) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-based combination as the other models, with 0 standing in for a
            // null contents list.
            return ((__typename.hashCode() * 31 + name.hashCode()) * 31 + description.hashCode()) * 31 +
                    (contents?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return ("Section("
                    + "__typename=" + __typename + ", "
                    + "name=" + name + ", "
                    + "description=" + description + ", "
                    + "contents=" + contents
                    + ")")
        }

        companion object {
            private val responseFields = arrayOf(
                ResponseField.forString("__typename", "__typename",
                    null, false, null),
                ResponseField.forString("name", "name",
                    null, false, null),
                ResponseField.forString("description", "description",
                    null, false, null),
                ResponseField.forList("contents", "contents",
                    null, true, null))

            fun read(reader: ResponseReader): Section {
                val __typename = reader.readString(responseFields[0])!!
                val name = reader.readString(responseFields[1])!!
                val description = reader.readString(responseFields[2])!!
                // Reads each list item as a plain string. An absent list gives null, and a null
                // string inside a present list throws NullPointerException.
                val contents = reader.readList(responseFields[3]
                ) { obj -> obj.readString() }?.map { it!! }
                return Section(__typename, name, description, contents)
            }

            class Mapper : ResponseFieldMapper<Section> {

                override fun map(responseReader: ResponseReader): Section {
                    return read(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId. It is stored as a literal, so editing QUERY_DOCUMENT does not
         * change it.
         */
        const val OPERATION_ID: String = "65190307c9b471c1443c08170e0071ea7e434d4b30a68dad5c51fa0c5946f638"
        /**
         * Minified once, when the companion is first loaded. The selection set uses the same names
         * and nesting as the responseFields arrays above, including __typename at each level,
         * which read treats as required.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            ("query FetchLeaderboardInfo {\n"
                    + "  fetchLeaderboardAppInfo {\n"
                    + "    __typename\n"
                    + "    title\n"
                    + "    description\n"
                    + "    agentAppInfo {\n"
                    + "      __typename\n"
                    + "      info\n"
                    + "      sections {\n"
                    + "        __typename\n"
                    + "        name\n"
                    + "        description\n"
                    + "        contents\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"))
        /**
         * Returns the same name that appears after "query" in QUERY_DOCUMENT, so the reported
         * operation name matches the query text.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FetchLeaderboardInfo"
            }
        }
    }
}
