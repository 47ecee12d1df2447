package ng.verifyme.agent.remote

import a2.e_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.CustomType
import ng.verifyme.agent.remote.type.UpdateAgentInput
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * The mutation wraps one UpdateAgentInput; equality, hashing and toString depend only on
 * `request`.
 */
class UpdateAgentMutation(
  val request: UpdateAgentInput
) : l_2<UpdateAgentMutation.Data, UpdateAgentMutation.Data, m_2.c_2>
    {
  /**
   * Transient, so this object is not serialized with the mutation. It reads only `request`.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2 {
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key "request" must match `$request` in QUERY_DOCUMENT and "variableName" in
      // Data.RESPONSE_FIELDS.
      result.put("request", request)
      return result
    }

    override fun b(): e_2 = e_2 {
      it.d("request", request.marshaller())
    }
  }

  override fun b(): String = OPERATION_ID

  override fun d(): String = QUERY_DOCUMENT

  override fun e(data: Data?): Data? = data

  override fun c(): j_2<Data> = j_2 { Data.invoke(it) }

  override fun name(): n_2 = OPERATION_NAME

  /**
   * Equal requests give equal mutations, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != this.javaClass) return false

    other as UpdateAgentMutation

    if (request != other.request) return false

    return true
  }

  override fun hashCode(): Int {
    return request.hashCode()
  }

  override fun toString(): String {
    return "UpdateAgentMutation(request=$request)"
  }

  override fun f(): m_2.c_2 = variables

  override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class UpdateAgent(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): k_2 = k_2 { writer ->
      writer.f(RESPONSE_FIELDS[0], __typename)
      // This cast throws ClassCastException unless index 1 stays the id field built with
      // CustomType.ID.
      writer.a(RESPONSE_FIELDS[1] as ResponseField.d_2, id)
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is id. Reordering would break the marshaller, invoke and
       * the casts.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.b("id", "id", null, false, CustomType.ID, null))

      operator fun invoke(reader: a2.l_2): UpdateAgent = reader.run {
        val __typename = h(RESPONSE_FIELDS[0])!!
        // `!!` throws NullPointerException if id comes back null.
        val id = a<String>(RESPONSE_FIELDS[1] as ResponseField.d_2)!!
        UpdateAgent(
          __typename = __typename,
          id = id
        )
      }
    }
  }

  data class Data(
    val updateAgent: UpdateAgent
  ) : m_2.b_2 {
    override fun marshaller(): k_2 = k_2 { writer ->
      writer.b(RESPONSE_FIELDS[0], updateAgent.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.e("updateAgent", "updateAgent", mapOf<String, Any>(
            "request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "request"
            )
        ), false, null))

      operator fun invoke(reader: a2.l_2): Data = reader.run {
        // `!!` makes a null updateAgent object throw instead of yielding a Data.
        val updateAgent = g<UpdateAgent>(RESPONSE_FIELDS[0]) { reader ->
          UpdateAgent(reader)
        }!!
        Data(
          updateAgent = updateAgent
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "67f1d9c283839af260cc5fb2316e18b42313c415a60ab259d67c26879a023c06"

    /**
     * `$request` and UpdateAgentInput! must match the variables map key.
     */
    private val QUERY_DOCUMENT: String = h_2.a(
        "mutation UpdateAgentMutation(\$request: UpdateAgentInput!) {\n" +
            "  updateAgent(request: \$request) {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "}")

    private val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "UpdateAgentMutation"
    }
  }
}
