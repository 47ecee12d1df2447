package ng.verifyme.agent.remote

import a2.e_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentAddressRequestByIdInput
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * Equality and hashing rest on request alone, so two instances with equal requests count as the
 * same operation.
 */
class AcceptAddressVerificationMutation(
  val request: AgentAddressRequestByIdInput,
) : l_2<AcceptAddressVerificationMutation.Data, AcceptAddressVerificationMutation.Data, m_2.c_2> {
  override fun b(): String = OPERATION_ID

  override fun d(): String = QUERY_DOCUMENT

  override fun name(): n_2 = OPERATION_NAME

  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun e(data: Data): Data = data

  override fun c(): j_2<Data> =
      j_2.invoke { responseReader -> Data.invoke(responseReader) }

  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2 {
    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $request variable declared in QUERY_DOCUMENT.
      result["request"] = this@AcceptAddressVerificationMutation.request
      return result
    }

    override fun b(): e_2 {
      return e_2 { writer ->
        writer.d("request", this@AcceptAddressVerificationMutation.request.marshaller())
      }
    }
  }

   override fun f(): m_2.c_2 = variables

   override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcceptAddressVerificationMutation) return false

    return this.request == other.request
  }

   override fun hashCode(): Int = request.hashCode()

   override fun toString(): String =
       "AcceptAddressVerificationMutation(request=${this.request})"

   class AcceptAddressVerification(
     val __typename: String,
     val isOk: Boolean,
   ) {
    fun marshaller(): k_2 {
      return k_2 { writer ->
        writer.f(RESPONSE_FIELDS[0], this@AcceptAddressVerification.__typename)
        writer.d(RESPONSE_FIELDS[1], this@AcceptAddressVerification.isOk)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AcceptAddressVerification) return false

      return this.__typename == other.__typename &&
          this.isOk == other.isOk
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Worked example: __typename hash h with isOk true gives 31*h + 1.
      result = 31 * result + (if (isOk) 1 else 0)
      return result
    }

    override fun toString(): String =
        "AcceptAddressVerification(__typename=${this.__typename}, isOk=${this.isOk})"

    companion object {
      /**
       * marshaller and invoke index this array by position, so the field order must stay as
       * declared.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.f("__typename", "__typename", null, false, null),
          ResponseField.a("isOk", "isOk", null, false, null)
      )

      operator fun invoke(reader: a2.l_2): AcceptAddressVerification {
        // !! throws NullPointerException if the response lacks either field.
        val __typename = reader.h(RESPONSE_FIELDS[0])!!
        val isOk = reader.d(RESPONSE_FIELDS[1])!!

        return AcceptAddressVerification(
          __typename = __typename,
          isOk = isOk
        )
      }
    }
  }

   class Data(
    val acceptAddressVerification: AcceptAddressVerification,
  ) : m_2.b_2 {
    override fun marshaller(): k_2 {
      return k_2 { writer ->
        writer.b(RESPONSE_FIELDS[0], this@Data.acceptAddressVerification.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.acceptAddressVerification == other.acceptAddressVerification
    }

    override fun hashCode(): Int = acceptAddressVerification.hashCode()

    override fun toString(): String =
        "Data(acceptAddressVerification=${this.acceptAddressVerification})"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.e("acceptAddressVerification", "acceptAddressVerification",
              mapOf("request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "request")),
              false, null)
      )

      operator fun invoke(reader: a2.l_2): Data {
        val acceptAddressVerification =
            reader.g<AcceptAddressVerification>(RESPONSE_FIELDS[0]) { reader ->
          AcceptAddressVerification.invoke(reader)
        }!!

        return Data(acceptAddressVerification = acceptAddressVerification)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ed38fedef2fb5fc84e0147faa009ccb4592ebea7828d7ad081fdcb685e2d87d2"

    /**
     * ${'$'} emits a literal $ so Kotlin does not interpolate it, and trimMargin strips everything
     * up to and including each leading "|".
     */
    private val QUERY_DOCUMENT: String = h_2.a("""
    |mutation AcceptAddressVerificationMutation(${'$'}request: AgentAddressRequestByIdInput!) {
    |  acceptAddressVerification(request: ${'$'}request) {
    |    __typename
    |    isOk
    |  }
    |}
    """.trimMargin())

    private val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "AcceptAddressVerificationMutation"
    }
  }
}
