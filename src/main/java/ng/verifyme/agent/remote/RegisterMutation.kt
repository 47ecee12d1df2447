package ng.verifyme.agent.remote

import a2.e_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.CustomType
import ng.verifyme.agent.remote.type.UserInput
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * Equality and hash use only data, so two mutations built from equal inputs compare equal.
 */
class RegisterMutation(data: UserInput) : l_2<RegisterMutation.Data, RegisterMutation.Data, m_2.c_2> {
    class Agent(val __typename: String, val id: String?) {
        fun marshaller(): k_2 {
            return k_2 { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because id is declared with the custom ID scalar; index 1
                // must stay that field.
                writer.a(RESPONSE_FIELDS[1] as ResponseField.d_2, id)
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
            result = 31 * result + (this.id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Agent(__typename=" + this.__typename + ", id=" + this.id + ")"
        }

        companion object {
            /**
             * marshaller and invoke read this array by index, so reordering it would swap
             * __typename and id.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.g.f("__typename", "__typename", null, false, null),
                ResponseField.g.b("id", "id", null, true, CustomType.ID, null)
            )

            operator fun invoke(reader: a2.l_2): Agent {
                return Agent(
                    reader.h(RESPONSE_FIELDS[0])!!,
                    reader.a(RESPONSE_FIELDS[1] as ResponseField.d_2) as String?
                )
            }
        }
    }

    /**
     * agent is nullable to match the optional flag (true) on its field, so a result without an
     * agent still parses.
     */
    class Register(val __typename: String, val agent: Agent?) {
        fun marshaller(): k_2 {
            return k_2 { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                val it: ResponseField = RESPONSE_FIELDS[1]
                // A null agent passes no nested marshaller.
                writer.b(it, agent?.marshaller())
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
                ResponseField.g.f("__typename", "__typename", null, false, null),
                ResponseField.g.e("agent", "agent", null, true, null)
            )

            operator fun invoke(reader: a2.l_2): Register {
                return Register(
                    reader.h(RESPONSE_FIELDS[0])!!,
                    reader.g(RESPONSE_FIELDS[1]) { reader -> Agent(reader) }
                )
            }
        }
    }

    class Data(val register: Register) : m_2.b_2 {
        override fun marshaller(): k_2 {
            return k_2 { writer ->
                writer.b(RESPONSE_FIELDS[0], register.marshaller())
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
                ResponseField.g.e("register", "register", mapOf(
                    "data" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "data"
                    )
                ), false, null)
            )

            operator fun invoke(reader: a2.l_2): Data {
                // A missing register throws here rather than producing a Data with no register.
                return Data(reader.g(RESPONSE_FIELDS[0]) { reader -> Register(reader) }!!)
            }
        }
    }

    /**
     * The variables object is excluded from Java serialization of this mutation.
     */
    @Transient
    private val variables: m_2.c_2 = object : m_2.c_2 {
        override fun b(): e_2 {
            return e_2 { writer ->
                writer.d("data", this@RegisterMutation.data.marshaller())
            }
        }

        override fun c(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["data"] = this@RegisterMutation.data
            return result
        }
    }
    val data: UserInput

    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun b(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return QUERY_DOCUMENT
    }

    override fun f(): m_2.c_2 {
        return variables
    }

    override fun c(): j_2<Data> {
        return j_2 { reader -> Data.invoke(reader) }
    }

    override fun name(): n_2 {
        return OPERATION_NAME
    }

    /**
     * The parsed Data is returned unchanged.
     */
    override fun e(data: Data): Data {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegisterMutation) {
            return false
        }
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
    /**
     * variables reads data only inside its methods, so assigning data after that object is built
     * is harmless.
     */
    init {
        this.data = data
    }

    companion object {
        const val OPERATION_ID = "97b302abc0a8cd02485856064a2f6c701d2dbb044d9612118b74061e816c3e6f"
        /**
         * $data is declared UserInput!, so the input cannot be null; field names here must match
         * the RESPONSE_FIELDS names.
         */
        private val QUERY_DOCUMENT: String = h_2.a("mutation RegisterMutation(\$data: UserInput!) {\n  register(data: \$data) {\n    __typename\n    agent {\n      __typename\n      id\n    }\n  }\n}")
        private val OPERATION_NAME: n_2 = object : n_2 {
            override fun name(): String {
                return "RegisterMutation"
            }
        }
    }
}
