/*
 * Builds a GraphQL mutation that sends one UserInput as the variable data to the register field,
 * then reads back register and its optional agent's __typename and id. When a response is parsed,
 * responseFieldMapper starts at Data.invoke, which reads register through Register.invoke, which
 * reads agent through Agent.invoke. Each nested class has a marshaller that writes the same fields
 * back in the same order. Both directions index the companion RESPONSE_FIELDS array of that class.
 * Equality and hashing of the mutation depend only on data.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.CustomType
import ng.verifyme.agent.remote.type.UserInput
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class RegisterMutation(data: UserInput) : Mutation<RegisterMutation.Data, RegisterMutation.Data, Operation.Variables>, OperationDefaults<RegisterMutation.Data, RegisterMutation.Data, Operation.Variables> {
    class Agent(val __typename: String, val id: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds only because RESPONSE_FIELDS[1] is built with forCustomType, so
                // id goes through the ID scalar adapter.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Agent) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            // Combines the field hashes with multiplier 31, and a null id adds 0; for example, a
            // __typename hash of 5 and a null id give 155.
            result = 31 * result + (this.id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Agent(__typename=" + this.__typename + ", id=" + this.id + ")"
        }

        companion object {
            /**
             * Readers and the marshaller both use index 0 for __typename and index 1 for id, so
             * reordering this array changes which field each call reads or writes.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
            )

            /**
             * The !! throws if __typename is absent, since that field is declared non-optional,
             * and the id value is cast to String?, so the ID adapter must yield a String.
             */
            operator fun invoke(reader: ResponseReader): Agent {
                return Agent(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
                )
            }
        }
    }

    class Register(val __typename: String, val agent: Agent?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                val it: ResponseField = RESPONSE_FIELDS[1]
                // A null agent passes a null marshaller, so agent is written as null instead of an
                // object.
                writer.writeObject(it, agent?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Register) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.agent != other.agent) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = 31 * result + (this.agent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Register(__typename=" + this.__typename + ", agent=" + this.agent + ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("agent", "agent", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Register {
                return Register(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader -> Agent(reader) }
                )
            }
        }
    }

    class Data(val register: Register) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], register.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.register != other.register) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return this.register.hashCode()
        }

        override fun toString(): String {
            return "Data(register=" + this.register + ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("register", "register", mapOf(
                    "data" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "data"
                    )
                ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // register is declared non-optional, so a response without it throws here through
                // !!.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> Register(reader) }!!)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("data", this@RegisterMutation.data.marshaller())
            }
        }

        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The map holds the UserInput object itself, not its marshalled fields.
            result["data"] = this@RegisterMutation.data
            return result
        }
    }
    /**
     * Assigned in the init block below, and the only state used by variables, equals and hashCode.
     */
    val data: UserInput

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes this operation to the library composer, which reads the operation id, query
        // document and variables from it, and forwards both flags unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each call returns a new mapper whose parsing always starts at the top-level Data.
        return ResponseFieldMapper { reader -> Data.invoke(reader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data?): Data? {
        // Returns its argument unchanged, so the wrapped result type is Data itself.
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegisterMutation) {
            return false
        }
        // Two mutations built from equal UserInput values compare equal even when they are
        // different instances.
        if (this.data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.data.hashCode()
    }

    override fun toString(): String {
        return "RegisterMutation(data=" + this.data + ")"
    }
    init {
        this.data = data
    }

    companion object {
        const val OPERATION_ID = "97b302abc0a8cd02485856064a2f6c701d2dbb044d9612118b74061e816c3e6f"
        /**
         * The document is minified once, when the class loads, and the \$ escapes stop Kotlin from
         * treating $data as a string template.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RegisterMutation(\$data: UserInput!) {\n  register(data: \$data) {\n    __typename\n    agent {\n      __typename\n      id\n    }\n  }\n}")
        /**
         * This name matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RegisterMutation"
            }
        }
    }
}
