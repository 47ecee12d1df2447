package ng.verifyme.agent.remote

import a2.e_2
import a2.f_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * GraphQL mutation that sends refreshToken as the $refreshToken variable and reads back a
 * RefreshToken with __typename, token and refreshToken.
 */
class RefreshTokenMutation(
  val refreshToken: String
) : l_2<RefreshTokenMutation.Data, RefreshTokenMutation.Data, m_2.c_2> {
    // Operation id
    override fun b(): String = OPERATION_ID

    // Query document
    override fun d(): String = QUERY_DOCUMENT

    // Operation variables
    override fun f(): m_2.c_2 = variables

    // Response data is passed through unchanged
    override fun e(data: Data?): Data? = data
    // Maps a response to Data
    override fun c(): j_2<Data> {
        return object : j_2<Data> {
            override fun a(reader: a2.l_2): Data {
                return Data.read(reader)
            }
        }
    }

    /**
     * Kept out of the serialized form; every value it exposes comes from refreshToken.
     */
    @Transient
    private val variables: m_2.c_2

    init {
        // Both c() and b() read the refreshToken property, so the variable map and the written
        // request always carry the same value.
        variables = object : m_2.c_2() {
            // Variable values by name
            override fun c(): Map<String, Any> {
                val result = mutableMapOf<String, Any>()
                result["refreshToken"] = refreshToken
                return result
            }

            // Writes the variables to the request
            override fun b(): e_2 {
                return object : e_2 {
                    override fun a(writer: f_2) {
                        writer.f("refreshToken", refreshToken)
                    }
                }
            }
        }
    }

    override fun name(): n_2 {
        return OPERATION_NAME
    }


    class Data(val refreshToken: RefreshToken) : m_2.b_2 {
        override fun marshaller(): k_2 {
            return object : k_2 {
                override fun a(writer: a2.m_2) {
                    writer.b(RESPONSE_FIELDS[0], refreshToken.marshaller())
                }
            }
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false
            val that = other as Data?
            return this.refreshToken == that!!.refreshToken
        }

        override fun hashCode(): Int {
            return refreshToken.hashCode()
        }

        override fun toString(): String {
            return "Data(refreshToken=$refreshToken)"
        }

        companion object {
            /**
             * The argument points at the $refreshToken variable rather than a literal, matching
             * the field in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.g.e(
                    "refreshToken",
                    "refreshToken",
                    mapOf(
                        "refreshToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "refreshToken"
                        )
                    ),
                    false,
                    null
                )
            )


            fun read(reader: a2.l_2): Data {
                val refreshToken = reader.g<RefreshToken>(
                    RESPONSE_FIELDS[0]
                ) { reader ->
                    RefreshToken.read(
                        reader
                    )
                }

                // A null refreshToken object in the response throws NullPointerException here
                // instead of producing Data.
                return Data(
                    refreshToken!!
                )
            }
        }
    }

    class RefreshToken(val typename: String, val token: String, val refreshToken: String) {
        fun marshaller(): k_2 {
            return object : k_2 {
                override fun a(writer: a2.m_2) {
                    // Write order and indices follow RESPONSE_FIELDS; adding a field means
                    // updating read, marshaller and the array together.
                    writer.f(RESPONSE_FIELDS[0], typename)
                    writer.f(RESPONSE_FIELDS[1], token)
                    writer.f(RESPONSE_FIELDS[2], refreshToken)
                }
            }
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false
            val that = other as RefreshToken?
            if (this.typename != that!!.typename) return false
            if (this.token != that.token) return false
            return if (this.refreshToken != that.refreshToken) false else true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + refreshToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "RefreshToken(__typename=$typename, token=$token, refreshToken=$refreshToken)"
        }

        companion object {

            fun read(reader: a2.l_2) : RefreshToken{
                // All three fields are required; a missing or null value throws
                // NullPointerException.
                val typename = reader.h(RESPONSE_FIELDS[0])!!
                val token = reader.h(RESPONSE_FIELDS[1])!!
                val refreshToken = reader.h(RESPONSE_FIELDS[2])!!

                return RefreshToken(
                    typename,
                    token,
                    refreshToken
                )
            }

            /**
             * Index 0 is __typename, 1 token, 2 refreshToken; read and marshaller address fields
             * only by these positions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.g.f("__typename", "__typename", null, false, null),
                ResponseField.g.f("token", "token", null, false, null),
                ResponseField.g.f("refreshToken", "refreshToken", null, false, null)
            )
        }
    }

    /**
     * Equality uses only refreshToken, so two mutations built from the same token are equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        val that = other as RefreshTokenMutation?
        return this.refreshToken == that!!.refreshToken
    }

    override fun hashCode(): Int {
        return refreshToken.hashCode()
    }

    override fun toString(): String {
        return "RefreshTokenMutation(refreshToken=$refreshToken)"
    }

    // Builds the request body
    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        const val OPERATION_ID = "f56f1b58fd5f91528d23dce0823c8685cdb8e9c0276503233bf1ff8cd7e86deb"

        /**
         * The variable name and selected fields must match the "refreshToken" keys used in the
         * variables and both RESPONSE_FIELDS arrays.
         */
        private val QUERY_DOCUMENT =
            h_2.a(
                "mutation RefreshTokenMutation(\$refreshToken: String!) {\n"
                        + "  refreshToken(refreshToken: \$refreshToken) {\n"
                        + "    __typename\n"
                        + "    token\n"
                        + "    refreshToken\n"
                        + "  }\n"
                        + "}"
            )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: n_2 = object : n_2 {
            override fun name(): String {
                return "RefreshTokenMutation"
            }
        }
    }
}
