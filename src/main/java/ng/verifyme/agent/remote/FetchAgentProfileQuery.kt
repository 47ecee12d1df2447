/*
 * Defines a GraphQL query with no variables that asks for one agent profile object of sixteen
 * fields, and converts the response into Kotlin data classes and back. Apollo builds the request
 * from queryDocument(), operationId(), variables() and composeRequestBody(), then parses the reply
 * through responseFieldMapper(). Data.map reads the single root object and hands a nested reader
 * to FetchAgentProfile.map, which reads each scalar by its position in RESPONSE_FIELDS. The
 * marshaller() methods write the same fields in the same order, so the query text, the
 * RESPONSE_FIELDS arrays, map() and marshaller() must all change together.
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

class FetchAgentProfileQuery :
    Query<FetchAgentProfileQuery.Data, FetchAgentProfileQuery.Data, Operation.Variables>, OperationDefaults<FetchAgentProfileQuery.Data, FetchAgentProfileQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed OPERATION_ID, which the library can send to identify the operation when
     * persisted queries are in use.
     */
    override fun operationId(): String = FetchAgentProfileQuery.OPERATION_ID

    /**
     * The minified text is built once, in the companion object, so each call returns the same
     * string.
     */
    override fun queryDocument(): String = FetchAgentProfileQuery.QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type here, so the parsed value passes through
     * unchanged, and null stays null.
     */
    override fun wrapData(data: Data?) = data

    /**
     * The query takes no arguments, so the library's shared empty variables instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<FetchAgentProfileQuery.Data> {
        // Apollo calls this mapper with a reader positioned at the root of the response data, and
        // parsing goes straight to Data.map.
        return ResponseFieldMapper.invoke<Data> { reader ->
            Data.map(reader)
        }
    }

    override fun name(): OperationName {
        // Returns a single shared object whose name matches the operation name in QUERY_DOCUMENT.
        return OPERATION_NAME
    }

    companion object {

        /**
         * A plain constant, so it does not follow edits to QUERY_DOCUMENT on its own.
         */
        const val OPERATION_ID = "1251132d38a51170f2aaced77c7c0f982f931f8ee366001c58763a1858dcd202"

        /**
         * Every field listed here must have a matching entry in FetchAgentProfile.RESPONSE_FIELDS.
         * __typename is requested because map() reads it as non-null.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query FetchAgentProfileQuery {\n" +
                    "  fetchAgentProfile {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    firstname\n" +
                    "    lastname\n" +
                    "    address\n" +
                    "    email\n" +
                    "    accountName\n" +
                    "    accountNumber\n" +
                    "    idExpiry\n" +
                    "    gender\n" +
                    "    phone\n" +
                    "    photo\n" +
                    "    idType\n" +
                    "    idNumber\n" +
                    "    bankName\n" +
                    "    agentLevel\n" +
                    "  }\n" +
                    "}"
        )

        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "FetchAgentProfileQuery"
            }
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Delegates to the library composer with this operation. The two flags decide whether the
        // operation id, the query text or both go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val fetchAgentProfile: FetchAgentProfile
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Mirror of map(): writes the one object field and nests the profile's own marshaller
            // under it.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.fetchAgentProfile.marshaller())
            }
        }

        companion object {

            /**
             * A single object field whose optional flag is false, so a null value is not expected
             * here.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "fetchAgentProfile",
                    "fetchAgentProfile",
                    null,
                    false,
                    null
                )
            )

            /**
             * readObject passes a nested reader to FetchAgentProfile.map. The !! throws a
             * NullPointerException if the response holds null for fetchAgentProfile.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<FetchAgentProfile>(
                        RESPONSE_FIELDS[0],
                        { FetchAgentProfile.map(it) }
                    )!!
                )
            }

            /**
             * Returns the same parsing logic as responseFieldMapper(); the capitalised function
             * name is why the lint warning is suppressed.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<FetchAgentProfileQuery.Data> {
                return ResponseFieldMapper.invoke { reader -> Data.map(reader) }
            }
        }

    }

    /**
     * Each property's nullability matches the optional flag of its RESPONSE_FIELDS entry. id is a
     * Double because it is read with forDouble, so a JSON value of 42 arrives as 42.0.
     */
    data class FetchAgentProfile(
        val __typename: String,
        val id: Double,
        val firstname: String,
        val lastname: String,
        val address: String?,
        val email: String,
        val accountName: String?,
        val accountNumber: String?,
        val idExpiry: String?,
        val gender: String?,
        val phone: String,
        val photo: String?,
        val idType: String?,
        val idNumber: String?,
        val bankName: String?,
        val agentLevel: String?
    ) {


        fun marshaller(): ResponseFieldMarshaller {
            // Writes the fields in index order 0 to 15. Nullable properties are passed through as
            // they are, so absent values are written as null.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id stays a Double on the way out as well, mirroring readDouble in map().
                writer.writeDouble(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], firstname)
                writer.writeString(RESPONSE_FIELDS[3], lastname)
                writer.writeString(RESPONSE_FIELDS[4], address)
                writer.writeString(RESPONSE_FIELDS[5], email)
                writer.writeString(RESPONSE_FIELDS[6], accountName)
                writer.writeString(RESPONSE_FIELDS[7], accountNumber)
                writer.writeString(RESPONSE_FIELDS[8], idExpiry)
                writer.writeString(RESPONSE_FIELDS[9], gender)
                writer.writeString(RESPONSE_FIELDS[10], phone)
                writer.writeString(RESPONSE_FIELDS[11], photo)
                writer.writeString(RESPONSE_FIELDS[12], idType)
                writer.writeString(RESPONSE_FIELDS[13], idNumber)
                writer.writeString(RESPONSE_FIELDS[14], bankName)
                writer.writeString(RESPONSE_FIELDS[15], agentLevel)
            }
        }

        companion object {

            // Field order matches the order used by marshaller() and map().
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("firstname", "firstname", null, false, null),
                ResponseField.forString("lastname", "lastname", null, false, null),
                ResponseField.forString("address", "address", null, true, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forString("accountName", "accountName", null, true, null),
                ResponseField.forString("accountNumber", "accountNumber", null, true, null),
                ResponseField.forString("idExpiry", "idExpiry", null, true, null),
                ResponseField.forString("gender", "gender", null, true, null),
                ResponseField.forString("phone", "phone", null, false, null),
                ResponseField.forString("photo", "photo", null, true, null),
                ResponseField.forString("idType", "idType", null, true, null),
                ResponseField.forString("idNumber", "idNumber", null, true, null),
                ResponseField.forString("bankName", "bankName", null, true, null),
                ResponseField.forString("agentLevel", "agentLevel", null, true, null)
            )

            /**
             * The constructor arguments are positional, so index i must line up with the i-th
             * property. Swapping two entries of the same type would compile but store values in
             * the wrong fields.
             */
            fun map(reader: ResponseReader): FetchAgentProfile {
                return FetchAgentProfile(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9]),
                    reader.readString(RESPONSE_FIELDS[10])!!,
                    reader.readString(RESPONSE_FIELDS[11]),
                    reader.readString(RESPONSE_FIELDS[12]),
                    reader.readString(RESPONSE_FIELDS[13]),
                    reader.readString(RESPONSE_FIELDS[14]),
                    reader.readString(RESPONSE_FIELDS[15])
                )
            }

            /**
             * Gives callers a standalone mapper for a profile object, using the same map() as
             * Data's nested read.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<FetchAgentProfileQuery.FetchAgentProfile> {
                return ResponseFieldMapper.invoke { reader -> FetchAgentProfile.map(reader) }
            }
        }
    }
}
