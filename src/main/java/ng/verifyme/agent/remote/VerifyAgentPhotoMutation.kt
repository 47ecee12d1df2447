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
 * Two mutations with equal requests compare and hash as equal, because equals and hashCode look
 * only at request.
 */
class VerifyAgentPhotoMutation(val request: ng.verifyme.agent.remote.type.VerifyAgentPhoto) : l_2<VerifyAgentPhotoMutation.Data, VerifyAgentPhotoMutation.Data, m_2.c_2> {

    // Operation id
    override fun b(): String = OPERATION_ID

    // Query document
    override fun d(): String = QUERY_DOCUMENT

    // Wraps the response data
    override fun e(data: Data):Data = data

    // Operation variables
    override fun f(): m_2.c_2 = variables

    // Response field mapper
    override fun c(): j_2<Data> = object : j_2<Data> {
        override fun a(responseReader: a2.l_2): Data = Data.read(responseReader)
    }
    // Request body
    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    private val variables:m_2.c_2 =
            object : m_2.c_2() {
                // Variables marshaller
                override fun b(): e_2 {
                    return object : e_2 {
                        override fun a(writer: f_2) {
                            writer.d("request", request.marshaller())
                        }
                    }
                }

                // Variables value map
                override fun c(): Map<String, Any> {
                    // LinkedHashMap keeps insertion order; "request" is the only key.
                    val valueMap: MutableMap<String, Any> = LinkedHashMap()
                    valueMap["request"] = request
                    return valueMap
                }
            }
    data class Data(val verifyAgentPhoto: VerifyAgentPhoto) : m_2.b_2 {

        companion object {
            /**
             * The argument binds to the operation variable named "request". This name must match
             * the variable declared in QUERY_DOCUMENT.
             */
            private val responseFields = arrayOf(
                    ResponseField.g.e("verifyAgentPhoto", "verifyAgentPhoto", mapOf<String, Any>("request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "request")), false, null)
            )

            /**
             * The !! throws NullPointerException if the verifyAgentPhoto field is null.
             */
            fun read(reader: a2.l_2) = Data(
                    verifyAgentPhoto = reader.g(responseFields[0]) { reader -> VerifyAgentPhoto.read(reader) }!!)
        }

        override fun marshaller(): k_2 {
            return object : k_2 {
                override fun a(writer: a2.m_2) {
                    writer.b(responseFields[0], verifyAgentPhoto.marshaller())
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
                    ResponseField.g.f("__typename", "__typename", null, false, null),
                    ResponseField.g.a("match", "match", null, false, null)
            )
            fun read(reader:a2.l_2):VerifyAgentPhoto{
                // Indexes follow responseFields: 0 is __typename and 1 is match. read and
                // marshaller must use the same indexes. A null value for either field throws at
                // the !!.
                val t=reader.h(responseFields[0])!!
                val m=reader.d(responseFields[1])!!
                return VerifyAgentPhoto(__typename =t,match = m)
            }
        }

        fun marshaller():k_2{
            return object : k_2 {
                override fun a(writer: a2.m_2) {
                    writer.f(responseFields[0],__typename)
                    writer.d(responseFields[1],match)
                }
            }
        }

    }

    override fun hashCode(): Int = request.hashCode()

    override fun name(): n_2 = OPERATION_NAME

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
         * ${'$'} yields a literal $, since a bare $request would be a Kotlin string template.
         * trimMargin removes everything up to and including the leading '|' on each line.
         */
        private val QUERY_DOCUMENT = h_2.a("""
                |mutation VerifyAgentPhotoMutation(${'$'}request: VerifyAgentPhoto!) {
                |  verifyAgentPhoto(request: ${'$'}request) {
                |    __typename
                |    match
                |  }
                |}
       """.trimMargin())
        private val OPERATION_NAME: n_2 = object : n_2 {
            override fun name(): String {
                return "VerifyAgentPhotoMutation"
            }
        }
    }

}
