/*
 * Describes a GraphQL mutation for the Apollo client that sends one AgentUserInput and reads back
 * the updated agent's __typename and id. When sending, variables() supplies an object whose map
 * and marshaller both put the input under the key "data". composeRequestBody then hands the
 * mutation to Apollo's OperationRequestBodyComposer, which reads the id, document and variables
 * from it. When receiving, responseFieldMapper calls Data.invoke, which reads the
 * updateAgentPassword object and passes its nested reader to UpdateAgentPassword.invoke. Equality
 * and hashing of the mutation depend only on its input, so two mutations built from equal inputs
 * compare equal.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.AgentUserInput
import ng.verifyme.agent.remote.type.CustomType
import okio.ByteString

/**
 * The parsed data type and the wrapped result type are both Data, which is why wrapData returns
 * its argument unchanged.
 */
class UpdateAgentPasswordMutation(val data: AgentUserInput) : Mutation<UpdateAgentPasswordMutation.Data, UpdateAgentPasswordMutation.Data, Operation.Variables>, OperationDefaults<UpdateAgentPasswordMutation.Data, UpdateAgentPasswordMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        // This is the same literal as OPERATION_ID in the companion object, but it is written out
        // twice, so an edit to one must be copied to the other.
        return "214aa571666eb124db065f6104f2c11c7216e7d3ab33d5fbd2a6a6b568882a51"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data;
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["data"] = data
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The key "data" must match the $data variable in QUERY_DOCUMENT and the variableName
            // in Data.RESPONSE_FIELDS, or the server will not bind the input.
            return InputFieldMarshaller { writer ->
                writer.writeObject("data", data.marshaller())
            }
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Both flags are passed through unchanged and decide what the composer puts into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.invoke(it) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "UpdateAgentPasswordMutation(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is UpdateAgentPasswordMutation) this.data == other.data else false
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    class Data(val updateAgentPassword: UpdateAgentPassword) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], updateAgentPassword.marshaller()) }
        }

        override fun toString(): String {
            return "Data(updateAgentPassword=$updateAgentPassword)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other is Data) this.updateAgentPassword == other.updateAgentPassword else false
        }

        override fun hashCode(): Int {
            return updateAgentPassword.hashCode()
        }

        companion object {
            /**
             * Declares one non-null object field whose argument data refers to the operation
             * variable "data", using Apollo's kind/variableName map form for variable references.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updateAgentPassword", "updateAgentPassword", mapOf<String, Any>(
                    "data" to mapOf<String, String>(
                            "kind" to "Variable",
                            "variableName" to "data")), false, null))

            /**
             * readObject yields null when the field is null or missing, and !! then throws a
             * NullPointerException, in line with the field being declared non-null.
             */
            operator fun invoke(responseReader: ResponseReader): Data {
                return Data(responseReader.readObject<UpdateAgentPassword>(RESPONSE_FIELDS[0]) { reader ->
                    UpdateAgentPassword.invoke(reader)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    class UpdateAgentPassword(val __typename: String, val id: String) {
        override fun toString(): String {
            return "UpdateAgentPassword(__typename=$__typename, id=$id)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is UpdateAgentPassword) {
                val that = other
                return __typename == that.__typename && id == that.id
            }
            return false
        }

        override fun hashCode(): Int {
            // Mixes the two field hashes with the multiplier 31, so objects that are equal under
            // equals also hash equally.
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            /**
             * id uses the custom scalar CustomType.ID. Reads and writes of it therefore go through
             * the client's ScalarTypeAdapters, and entry 1 must be cast to CustomTypeField.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))

            operator fun invoke(responseReader: ResponseReader): UpdateAgentPassword {
                return UpdateAgentPassword(responseReader.readString(RESPONSE_FIELDS[0])!!,
                        responseReader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
            }

            fun Mapper(): ResponseFieldMapper<UpdateAgentPassword> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "214aa571666eb124db065f6104f2c11c7216e7d3ab33d5fbd2a6a6b568882a51"
        /**
         * The \$ escapes stop Kotlin string interpolation, so the text keeps $data literally.
         * minify removes the newlines and indentation before the document is sent.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateAgentPasswordMutation(\$data: AgentUserInput!) {\n  updateAgentPassword(data: \$data) {\n    __typename\n    id\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Matches the operation name written in QUERY_DOCUMENT.
                return "UpdateAgentPasswordMutation"
            }
        }
    }
}
