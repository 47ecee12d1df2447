/*
 * Defines a GraphQL query with no variables that fetches the list of banks, each with a type name,
 * numeric id and name. Apollo gets the minified query text, operation name and id from this class,
 * and its response mapper builds Data by reading the banks list and turning each element into a
 * Bank through Bank's reader. The Data and Bank marshallers write the same fields back in the same
 * order, driven by each class's RESPONSE_FIELDS array. The field arrays, readers, writers and
 * query text must therefore stay in step.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class BanksQuery : Query<BanksQuery.Data, BanksQuery.Data, Operation.Variables>, OperationDefaults<BanksQuery.Data, BanksQuery.Data, Operation.Variables> {
    /**
     * Hands this operation and the caller's flags to Apollo's composer, so whether the query text
     * or the persisted id is sent is decided by those flags, not here.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The query takes no arguments, so Apollo's shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * Data already has the shape callers use, so it passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
            val banks: List<Bank>
    ) : Operation.Data {
        /**
         * Writes banks under the single field descriptor, and each element writes itself through
         * Bank's marshaller; a null list writes no elements.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], this@Data.banks) { value, listItemWriter ->
                value?.forEach { bank ->
                    listItemWriter.writeObject(bank.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList("banks", "banks", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The field is declared non-null, so a missing list or a null element throws
                // NullPointerException through !! instead of yielding a partial list.
                val banks = readList<Bank>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<Bank> { reader -> Bank(reader) }
                }!!.map { it!! }

                Data(banks)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    data class Bank(
            val __typename: String,
            val id: Double,
            val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Bank.__typename)
            // Indexes 0 to 2 must follow the order of the RESPONSE_FIELDS array below.
            writer.writeDouble(RESPONSE_FIELDS[1], this@Bank.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Bank.name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("id", "id", null, false, null),
                    ResponseField.forString("name", "name", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Bank = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // id is read as a Double to match the forDouble descriptor, so a JSON id of 3
                // arrives as 3.0.
                val id = readDouble(RESPONSE_FIELDS[1])!!
                val name = readString(RESPONSE_FIELDS[2])!!

                Bank(
                        __typename,
                        id,
                        name
                )
            }

            fun Mapper(): ResponseFieldMapper<Bank> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID = "9de1f462b969fcc83163c01d6dbf61247b8521aa414dbbcd199f7c64bb35c22d"

        /**
         * The multi-line text is minified once, when the class loads, and is the document used
         * when the query text is included in a request.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query BanksQuery {\n" +
                "  banks {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "  }\n" +
                "}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "BanksQuery"
        }
    }
}
