package ng.verifyme.agent.remote

import a2.e_2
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

class VerifyAddressVerificationMutation(
  val request: ng.verifyme.agent.remote.type.VerifyAddressVerification
) : l_2<VerifyAddressVerificationMutation.Data, VerifyAddressVerificationMutation.Data, m_2.c_2> {
  /**
   * Transient, so Java serialization skips this field. It only wraps `request`, which is still
   * serialized.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2() {
    override fun b(): e_2 = object : e_2 {
      override fun a(writer: a2.f_2) {
        // The key "request" must match `$request` in QUERY_DOCUMENT and "variableName" in
        // RESPONSE_FIELDS, or the server will not bind the argument.
        writer.d("request", request.marshaller())
      }
    }

    override fun c(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("request", request)
    }
  }

  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  override fun c(): j_2<Data> = j_2<Data> { Data(it) }

  override fun b() = OPERATION_ID

  override fun d() = QUERY_DOCUMENT

  /**
   * Equality and hashCode depend only on `request`, so two mutations with equal requests count as
   * the same operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerifyAddressVerificationMutation) return false

    if (request != other.request) return false

    return true
  }

  override fun f() = variables

  override fun e(data: Data?) = data

  override fun hashCode() = request.hashCode()

  override fun name(): n_2 = OPERATION_NAME

  override fun toString() = "VerifyAddressVerificationMutation(request=$request)"

  data class Data(val verifyAddressVerification: VerifyAddressVerification) : m_2.b_2 {
    override fun marshaller(): k_2 {
      return k_2 { writer: a2.m_2 ->
        writer.b(RESPONSE_FIELDS[0], verifyAddressVerification.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field's "request" argument to the operation variable of that
       * name, not to a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.e(
            "verifyAddressVerification",
            "verifyAddressVerification",
            mapOf(
              "request" to mapOf(
                "kind" to "Variable",
                "variableName" to "request"
              )
            ),
            false,
            null
          )
      )

      operator fun invoke(reader: a2.l_2): Data {
        // The `!!` throws NullPointerException when the response has no verifyAddressVerification
        // object.
        return reader.g(RESPONSE_FIELDS[0]) { reader2: a2.l_2 ->
          VerifyAddressVerification(reader2)
        }!!.let { Data(it) }
      }
    }
  }

  data class VerifyAddressVerification(val __typename: String, val isOk: Boolean) {
    /**
     * Index 0 writes `__typename` and index 1 writes `isOk`. Reordering RESPONSE_FIELDS changes
     * which field each index names.
     */
    fun marshaller(): k_2 = k_2 { writer: a2.m_2 ->
      writer.f(RESPONSE_FIELDS[0], this@VerifyAddressVerification.__typename)
      writer.d(RESPONSE_FIELDS[1], this@VerifyAddressVerification.isOk)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.a("isOk", "isOk", null, false, null)
      )

      /**
       * Both fields are required. A missing `__typename` or `isOk` throws NullPointerException
       * here.
       */
      operator fun invoke(reader: a2.l_2): VerifyAddressVerification = VerifyAddressVerification(
            __typename = reader.h(RESPONSE_FIELDS[0])!!,
            isOk = reader.d(RESPONSE_FIELDS[1])!!
          )
    }
  }

  companion object {
    const val OPERATION_ID: String = "8e3e90d4b5d2c2e0a2fced14b4f33dfca8ed748fd933552e88f52050db899caf"

    /**
     * `$request` is declared non-null (`!`), so `request` must always be supplied.
     */
    private val QUERY_DOCUMENT: String = h_2.a("mutation VerifyAddressVerification(\$request: VerifyAddressVerification!) {\n" +
        "  verifyAddressVerification(request: \$request) {\n" +
        "    __typename\n" +
        "    isOk\n" +
        "  }\n" +
        "}")

    private val OPERATION_NAME: n_2 = object : n_2 {
      override fun name() = "VerifyAddressVerification"
    }
  }
}
