/*
 * Describes a GraphQL mutation for the Apollo runtime: it sends one refresh token string and gets
 * back an object holding a token and a refresh token. The constructor argument feeds a Variables
 * object. That object reports the value in valueMap and writes it as the refreshToken input when
 * the request body is composed. Parsing runs top-down: Data.read reads the refreshToken object
 * field and hands its nested reader to RefreshToken.read, which reads three required strings. The
 * marshallers walk the same field tables in the same order to write the objects back out, and
 * every class here compares by field values.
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

class RefreshTokenMutation(
  val refreshToken: String
) : Mutation<RefreshTokenMutation.Data, RefreshTokenMutation.Data, Operation.Variables>, OperationDefaults<RefreshTokenMutation.Data, RefreshTokenMutation.Data, Operation.Variables> {
    // Operation id
    override fun operationId(): String = OPERATION_ID

    // Query document
    override fun queryDocument(): String = QUERY_DOCUMENT

    // Operation variables
    override fun variables(): Operation.Variables = variables

    // Response data is passed through unchanged
    override fun wrapData(data: Data?): Data? = data
    // Maps a response to Data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Anonymous mapper that delegates to Data.read; each call to responseFieldMapper builds a
        // new mapper object.
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data.read(reader)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables

    init {
        // Both methods read the constructor property at call time, so the map and the written
        // input hold the same value. The key "refreshToken" matches the $refreshToken variable
        // declared in QUERY_DOCUMENT.
        variables = object : Operation.Variables() {
            // Variable values by name
            override fun valueMap(): Map<String, Any> {
                // A new map is built on every call, so a caller changing the result does not
                // affect later calls.
                val result = mutableMapOf<String, Any>()
                result["refreshToken"] = refreshToken
                return result
            }

            // Writes the variables to the request
            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        writer.writeString("refreshToken", refreshToken)
                    }
                }
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }


    /**
     * Root of the parsed response, holding the single refreshToken object that the mutation
     * selects.
     */
    class Data(val refreshToken: RefreshToken) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the nested object under the field in RESPONSE_FIELDS[0] and reuses
                    // RefreshToken's own marshaller for its contents.
                    writer.writeObject(RESPONSE_FIELDS[0], refreshToken.marshaller())
                }
            }
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires an exact class match rather than a subtype check, so after this line the
            // cast and the !! below cannot fail.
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
             * One object field whose arguments bind the refreshToken argument to the operation
             * variable of the same name; the false argument marks the field as not optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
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


            fun read(reader: ResponseReader): Data {
                // The lambda receives a reader positioned inside the nested object and passes it
                // to RefreshToken.read.
                val refreshToken = reader.readObject<RefreshToken>(
                    RESPONSE_FIELDS[0]
                ) { reader ->
                    RefreshToken.read(
                        reader
                    )
                }

                // The !! turns a null or missing refreshToken object into a NullPointerException
                // instead of producing a Data without a token.
                return Data(
                    refreshToken!!
                )
            }
        }
    }

    /**
     * One parsed token object: its __typename plus the token and refreshToken strings, all
     * non-null.
     */
    class RefreshToken(val typename: String, val token: String, val refreshToken: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Indexes 0, 1 and 2 follow the RESPONSE_FIELDS order (__typename, token,
                    // refreshToken), which read also uses.
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    writer.writeString(RESPONSE_FIELDS[1], token)
                    writer.writeString(RESPONSE_FIELDS[2], refreshToken)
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
            // Combines the same three fields that equals compares with a 31 multiplier, so objects
            // that are equal also get equal hashes.
            var result = typename.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + refreshToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "RefreshToken(__typename=$typename, token=$token, refreshToken=$refreshToken)"
        }

        companion object {

            fun read(reader: ResponseReader) : RefreshToken{
                // Each string is forced with !!, so a null __typename, token or refreshToken makes
                // read throw a NullPointerException.
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val token = reader.readString(RESPONSE_FIELDS[1])!!
                val refreshToken = reader.readString(RESPONSE_FIELDS[2])!!

                return RefreshToken(
                    typename,
                    token,
                    refreshToken
                )
            }

            /**
             * Although it is declared after read, it is initialized when the companion loads,
             * which happens before read can run.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forString("refreshToken", "refreshToken", null, false, null)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        val that = other as RefreshTokenMutation?
        return this.refreshToken == that!!.refreshToken
    }

    /**
     * Hashes only refreshToken, the single field that equals compares.
     */
    override fun hashCode(): Int {
        return refreshToken.hashCode()
    }

    override fun toString(): String {
        return "RefreshTokenMutation(refreshToken=$refreshToken)"
    }

    // Builds the request body
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes this operation and the flags to the library composer. withQueryDocument decides
        // whether the document text is included, and autoPersistQueries decides whether the
        // operation id is attached for persisted queries.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        /**
         * Fixed id returned by operationId(); this code does not compute it from QUERY_DOCUMENT.
         */
        const val OPERATION_ID = "f56f1b58fd5f91528d23dce0823c8685cdb8e9c0276503233bf1ff8cd7e86deb"

        /**
         * Minified once when the companion loads. It selects the same three fields that
         * RefreshToken.RESPONSE_FIELDS reads, in the same order.
         */
        private val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify(
                "mutation RefreshTokenMutation(\$refreshToken: String!) {\n"
                        + "  refreshToken(refreshToken: \$refreshToken) {\n"
                        + "    __typename\n"
                        + "    token\n"
                        + "    refreshToken\n"
                        + "  }\n"
                        + "}"
            )

        /**
         * A single shared OperationName object that every instance returns from name().
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RefreshTokenMutation"
            }
        }
    }
}
