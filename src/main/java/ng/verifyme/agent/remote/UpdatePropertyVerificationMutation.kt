/*
 * Describes the GraphQL mutation that sends a PropertyUpdateInput as the variable "request" to
 * updateProperty and reads back the record's __typename, id and agentId. When sending, variables()
 * gives a map and a marshaller that both use the key "request". composeRequestBody lets Apollo's
 * OperationRequestBodyComposer build the body from the id, document and variables. When receiving,
 * responseFieldMapper calls Data.invoke, which reads the updateProperty object and passes its
 * nested reader to UpdateProperty.invoke. Equality and hashing of the mutation depend only on the
 * request input.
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
import ng.verifyme.agent.remote.type.PropertyUpdateInput
import okio.ByteString

/**
 * The parsed data type and the wrapped result type are both Data, so wrapData returns its argument
 * unchanged.
 */
class UpdatePropertyVerificationMutation(val request: PropertyUpdateInput)
    : Mutation<UpdatePropertyVerificationMutation.Data, UpdatePropertyVerificationMutation.Data, Operation.Variables>, OperationDefaults<UpdatePropertyVerificationMutation.Data, UpdatePropertyVerificationMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        // This is the same literal as OPERATION_ID in the companion object, kept in two places, so
        // an edit to one must be copied to the other.
        return "7dc71cec0de3b0e8ba32d08d245b3aa537b70612ddd9430ef2333d2858314810"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["request"] = request
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // "request" must match the $request variable in QUERY_DOCUMENT and the
                // variableName in Data.RESPONSE_FIELDS.
                writer -> writer.writeObject("request", request.marshaller())
            }
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Both flags are passed through unchanged and decide what the composer includes in the
        // body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.invoke(it) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "UpdatePropertyVerificationMutation(request=$request)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is UpdatePropertyVerificationMutation) {
            request == other.request
        } else false
    }

    override fun hashCode(): Int {
        return request.hashCode()
    }

    class Data(val updateProperty: UpdateProperty) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], updateProperty.marshaller()) }
        }

        override fun toString(): String {
            return "Data(updateProperty=$updateProperty)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other is Data) {
                updateProperty == other.updateProperty
            } else false
        }

        override fun hashCode(): Int {
            return updateProperty.hashCode()
        }

        companion object {
            /**
             * The argument request of updateProperty is bound to the operation variable "request"
             * through Apollo's kind/variableName map form.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updateProperty", "updateProperty", mapOf<String, Any>(
                    "request" to mapOf<String, String>(
                            "kind" to "Variable",
                            "variableName" to "request")), false, null))

            operator fun invoke(responseReader: ResponseReader): Data {
                // A null or missing updateProperty makes readObject return null, and !! then
                // throws, because the field is declared non-null.
                return Data(responseReader.readObject<UpdateProperty>(RESPONSE_FIELDS[0]) { reader -> UpdateProperty.invoke(reader) }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * id and agentId are held as Double, so a returned id of 42 is stored as 42.0. Only agentId
     * may be null.
     */
    class UpdateProperty(val __typename: String, val id: Double, val agentId: Double?) {

        override fun toString(): String {
            return "UpdateProperty(__typename=$__typename, id=$id, agentId=$agentId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other is UpdateProperty) {
                __typename == other.__typename && this.id == other.id && this.agentId == other.agentId
            } else false
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            // For a null agentId, Kotlin's Any?.hashCode() returns 0, so the result is 31 times
            // the hash built from __typename and id.
            result = 31 * result + agentId.hashCode()
            return result
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], id)
                // A null agentId is written as null, which matches its nullable field declaration.
                writer.writeDouble(RESPONSE_FIELDS[2], agentId)
            }
        }

        companion object {
            /**
             * The fourth argument marks a field as optional. It is false for __typename and id and
             * true for agentId, which is why invoke uses !! on the first two reads only.
             */
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("id", "id", null, false, null),
                    ResponseField.forDouble("agentId", "agentId", null, true, null))

            /**
             * Fields are read in the same order as RESPONSE_FIELDS, and a null from either
             * required read makes !! throw a NullPointerException.
             */
            operator fun invoke(responseReader: ResponseReader): UpdateProperty {
                return UpdateProperty(responseReader.readString(RESPONSE_FIELDS[0])!!,
                        responseReader.readDouble(RESPONSE_FIELDS[1])!!,
                        responseReader.readDouble(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<UpdateProperty> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "7dc71cec0de3b0e8ba32d08d245b3aa537b70612ddd9430ef2333d2858314810"
        /**
         * The operation is named UpdatePropertyVerification, without the Mutation suffix the class
         * name has. The space in "request :" is allowed by GraphQL syntax, and minify strips the
         * newlines and indentation.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdatePropertyVerification(\$request: PropertyUpdateInput!) {\n  updateProperty(request : \$request) {\n    __typename\n    id\n    agentId\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Must match the operation name in QUERY_DOCUMENT, which differs from the class
                // name.
                return "UpdatePropertyVerification"
            }
        }
    }
}
