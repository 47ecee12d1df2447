package ng.verifyme.agent.remote

import a2.e_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentAvailabilityInput
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * The mutation holds one AgentAvailabilityInput; equality, hashing and toString all depend on
 * `request` alone.
 */
class UpdateAgentAvailabilityMutation(
  val request: AgentAvailabilityInput
) : l_2<UpdateAgentAvailabilityMutation.Data, UpdateAgentAvailabilityMutation.Data,
    m_2.c_2> {
  /**
   * Transient, so this object is not part of the mutation's Java serialized form. It only reads
   * `request`.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2 {
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key "request" must match `$request` in QUERY_DOCUMENT and "variableName" in
      // Data.RESPONSE_FIELDS, or the argument is not bound.
      result.put("request", request)
      return result
    }

    override fun b(): e_2 = e_2 {
      it.d("request", request.marshaller())
    }
  }

  override fun b(): String = OPERATION_ID

  override fun d(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun e(data: Data?): Data? = data

  override fun c(): j_2<Data> = j_2 { Data.invoke(it) }

  override fun name(): n_2 = OPERATION_NAME

  /**
   * Two mutations with equal requests compare equal, which matches hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != this.javaClass) return false

    other as UpdateAgentAvailabilityMutation

    if (request != other.request) return false

    return true
  }

  override fun hashCode(): Int {
    return request.hashCode()
  }

  override fun toString(): String {
    return "UpdateAgentAvailabilityMutation(request=$request)"
  }

  override fun f(): m_2.c_2 = variables

  override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class UpdateAgentAvailability(
    val __typename: String,
    val ok: Boolean
  ) {
    fun marshaller(): k_2 = k_2 { writer ->
      writer.f(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], ok)
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is ok. The marshaller and invoke use these indexes, so
       * keep the order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.a("ok", "ok", null, false, null))

      operator fun invoke(reader: a2.l_2): UpdateAgentAvailability = reader.run {
        // `!!` throws NullPointerException if the reader yields null for either field.
        val __typename = h(RESPONSE_FIELDS[0])!!
        val ok = d(RESPONSE_FIELDS[1])!!
        UpdateAgentAvailability(
          __typename = __typename,
          ok = ok
        )
      }
    }
  }

  data class Data(
    val updateAgentAvailability: UpdateAgentAvailability
  ) : m_2.b_2 {
    override fun marshaller(): k_2 = k_2 { writer ->
      writer.b(RESPONSE_FIELDS[0], updateAgentAvailability.marshaller())
    }

    companion object {
      /**
       * The "Variable" entry binds the field's `request` argument to the operation variable named
       * "request".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.e("updateAgentAvailability", "updateAgentAvailability", mapOf<String,
            Any>(
            "request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "request"
            )
        ), false, null))

      operator fun invoke(reader: a2.l_2): Data = reader.run {
        // `!!` makes a null or missing updateAgentAvailability object fail with
        // NullPointerException instead of producing a Data.
        val updateAgentAvailability = g<UpdateAgentAvailability>(RESPONSE_FIELDS[0]) {
          reader -> UpdateAgentAvailability(reader)
        }!!
        Data(
          updateAgentAvailability = updateAgentAvailability
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "76f61ff62c022c18bce551097cee5f23eeba2982c4e20daee95ef5af2b343773"

    /**
     * `$request` and its non-null AgentAvailabilityInput type must match the variables map above.
     */
    private val QUERY_DOCUMENT: String = h_2.a(
        "mutation UpdateAgentAvailabilityMutation(\$request: AgentAvailabilityInput!) {\n" +
            "  updateAgentAvailability(request: \$request) {\n" +
            "    __typename\n" +
            "    ok\n" +
            "  }\n" +
            "}")

    private val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "UpdateAgentAvailabilityMutation"
    }
  }
}
