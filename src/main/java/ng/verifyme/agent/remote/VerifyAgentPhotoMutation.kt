/*
 * Wraps one GraphQL mutation that sends a VerifyAgentPhoto input and reads back a result holding a
 * __typename and a match flag. The constructor's request is the only variable. The variables
 * object writes it under the key "request", which the query document uses as $request.
 * composeRequestBody passes the whole operation to Apollo's body composer, which reads the id,
 * document and variables through the overrides here. On the way back, responseFieldMapper hands
 * the reader to Data.read, which calls VerifyAgentPhoto.read for the nested object, and each
 * marshaller writes those fields back in the same order.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class VerifyAgentPhotoMutation(val request: ng.verifyme.agent.remote.type.VerifyAgentPhoto) : Mutation<VerifyAgentPhotoMutation.Data, VerifyAgentPhotoMutation.Data, Operation.Variables>, OperationDefaults<VerifyAgentPhotoMutation.Data, VerifyAgentPhotoMutation.Data, Operation.Variables> {

    // Operation id
    override fun operationId(): String = OPERATION_ID

    // Query document
    override fun queryDocument(): String = QUERY_DOCUMENT

    // Wraps the response data
    override fun wrapData(data: Data?):Data? = data

    // Operation variables
    override fun variables(): Operation.Variables = variables

    // Response field mapper
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        // A new Data is built on every call, and it throws if the verifyAgentPhoto object is
        // absent, because Data.read asserts non-null.
        override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
    }
    // Request body
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Built once per instance around request, so every call to variables() returns this same
     * object; the key "request" must match the variable name in QUERY_DOCUMENT.
     */
    private val variables:Operation.Variables =
            object : Operation.Variables() {
                // Variables marshaller
                override fun marshaller(): InputFieldMarshaller {
                    return object : InputFieldMarshaller {
                        override fun marshal(writer: InputFieldWriter) {
                            // Hands off to the input type's own marshaller, so that type writes
                            // its nested fields.
                            writer.writeObject("request", request.marshaller())
                        }
                    }
                }

                // Variables value map
                override fun valueMap(): Map<String, Any> {
                    val valueMap: MutableMap<String, Any> = LinkedHashMap()
                    valueMap["request"] = request
                    return valueMap
                }
            }
    data class Data(val verifyAgentPhoto: VerifyAgentPhoto) : Operation.Data {

        companion object {
            /**
             * The argument map tells Apollo that the field argument "request" comes from the
             * operation variable "request", not from a literal value.
             */
            private val responseFields = arrayOf(
                    ResponseField.forObject("verifyAgentPhoto", "verifyAgentPhoto", mapOf<String, Any>("request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "request")), false, null)
            )

            fun read(reader: ResponseReader) = Data(
                    verifyAgentPhoto = reader.readObject(responseFields[0]) { reader -> VerifyAgentPhoto.read(reader) }!!)
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Uses the same responseFields[0] as read, so a round trip keeps the field
                    // name and its argument.
                    writer.writeObject(responseFields[0], verifyAgentPhoto.marshaller())
                }
            }
        }
    }

    data class VerifyAgentPhoto(
            val __typename: String,
            val match: Boolean
    ){
        companion object {
            private val responseFields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("match", "match", null, false, null)
            )
            /**
             * Reads the fields in array order; a missing __typename or match throws through !!.
             */
            fun read(reader:ResponseReader):VerifyAgentPhoto{
                val t=reader.readString(responseFields[0])!!
                val m=reader.readBoolean(responseFields[1])!!
                return VerifyAgentPhoto(__typename =t,match = m)
            }
        }

        fun marshaller():ResponseFieldMarshaller{
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(responseFields[0],__typename)
                    writer.writeBoolean(responseFields[1],match)
                }
            }
        }

    }

    /**
     * Equality and hash depend only on request, so two mutations built from equal inputs are
     * interchangeable.
     */
    override fun hashCode(): Int = request.hashCode()

    override fun name(): OperationName = OPERATION_NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyAgentPhotoMutation) return false
        if (request != other.request) return false
        return true
    }

    override fun toString(): String = "VerifyAgentPhotoMutation(request=$request)"

    companion object {
        const val OPERATION_ID = "33b57485e99cb32eed595e6ec558e823f08be07ebea3598d2f3c26a66f0cb518"
        /**
         * Minified once when the companion is initialised; trimMargin first strips up to each "|"
         * marker, and ${'$'} emits a literal dollar sign for the variable.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
                |mutation VerifyAgentPhotoMutation(${'$'}request: VerifyAgentPhoto!) {
                |  verifyAgentPhoto(request: ${'$'}request) {
                |    __typename
                |    match
                |  }
                |}
       """.trimMargin())
        /**
         * Returned by name(), and its string matches the operation name in the document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "VerifyAgentPhotoMutation"
            }
        }
    }

}
