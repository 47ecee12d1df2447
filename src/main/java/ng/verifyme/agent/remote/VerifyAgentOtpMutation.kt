package ng.verifyme.agent.remote

import a2.e_2
import a2.f_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.VerifyAgentOtpRequestInput
import okio.ByteString
import y1.l_2
import y1.m_2
import y1.n_2

/**
 * Mutation that sends one VerifyAgentOtpRequestInput and reads back the verifyAgentOtp selection.
 * Data serves as both the raw and the returned type.
 */
data class VerifyAgentOtpMutation(
  val request: VerifyAgentOtpRequestInput
) : l_2<VerifyAgentOtpMutation.Data, VerifyAgentOtpMutation.Data, m_2.c_2> {
  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun b(): String = OPERATION_ID

  override fun f(): m_2.c_2 = variables

  override fun d(): String = QUERY_DOCUMENT

  override fun name(): n_2 = OPERATION_NAME

  override fun c(): j_2<Data> = object : j_2<Data> {
    override fun a(responseReader: a2.l_2): Data = Data.invoke(responseReader)
  }

  /**
   * Returns the parsed data unchanged, so callers receive exactly what c() produced.
   */
  override fun e(
    data: Data
  ): Data = data

  /**
   * Both the writer and the map use the key "request". It must match the $request variable
   * declared in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2() {
    override fun b(): e_2 = object : e_2 {
      override fun a(writer: f_2) {
        writer.d("request", request.marshaller())
      }
    }

    override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("request", request)
    }
  }

  companion object {
    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "VerifyAgentOtpMutation"
    }

    /**
     * Field names and nesting here must match the RESPONSE_FIELDS arrays below, or the readers
     * look up keys the server never sends.
     */
    val QUERY_DOCUMENT: String = h_2.a("""
        |mutation VerifyAgentOtpMutation(${'$'}request: VerifyAgentOtpRequestInput!) {
        |  verifyAgentOtp(request: ${'$'}request) {
        |    __typename
        |    firstname
        |    lastname
        |    phone
        |    token
        |    agent {
        |      __typename
        |      id
        |      status
        |      isIdentityVerified
        |      inactiveReason
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Returned by b() alongside QUERY_DOCUMENT. Keep it in step with the document whenever the
     * selection changes.
     */
    const val OPERATION_ID: String =
        "7ec51c9645eb818e98f6b3840ffd44db745b9621fe3f332552e640917f85cf0d"
  }

  data class Data(
    val verifyAgentOtp: VerifyAgentOtp
  ) : m_2.b_2 {
    override fun marshaller(): k_2 = object : k_2 {
      override fun a(writer: a2.m_2) {
        writer.b(RESPONSE_FIELDS[0], verifyAgentOtp.marshaller())
      }
    }

    companion object {
      /**
       * The argument points at the "request" variable rather than a literal value. The field is
       * non-nullable (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	ResponseField.g.e(
	 "verifyAgentOtp", 
	 "verifyAgentOtp", 
	 mapOf<String, Any?>(
	  "request" to mapOf<String, Any>(
	   "kind" to "Variable", 
	   "variableName" to "request"
	   )
	 ),
	 false,
	 null
	)
	)

      operator fun invoke(reader: a2.l_2): Data = reader.run {
        // The field is declared non-null, so a null response throws NullPointerException here
        // instead of producing a partial Data.
        val verifyAgentOtp = g(RESPONSE_FIELDS[0]) { reader2 ->
          VerifyAgentOtpFieldReader(reader2)
        }!!

        Data(
	 verifyAgentOtp = verifyAgentOtp
	)
      }
    }
  }

  data class VerifyAgentOtp(
    val __typename: String,
    val firstname: String,
    val lastname: String,
    val phone: String,
    val token: String?,
    val agent: Agent?
  ) {
    /**
     * Writes fields by RESPONSE_FIELDS index. Index 0 to 5 must stay in the same order as the
     * array.
     */
    fun marshaller(): k_2 = object : k_2 {
      override fun a(writer: a2.m_2) {
        writer.f(RESPONSE_FIELDS[0], __typename)
        writer.f(RESPONSE_FIELDS[1], firstname)
        writer.f(RESPONSE_FIELDS[2], lastname)
        writer.f(RESPONSE_FIELDS[3], phone)
        writer.f(RESPONSE_FIELDS[4], token)
        // A null agent writes a null object, matching its nullable (true) declaration.
        writer.b(RESPONSE_FIELDS[5], agent.let { agent1 -> agent1?.marshaller() })
      }
    }

    companion object {
      /**
       * Only token and agent are nullable (true). The others are required, matching the
       * constructor's non-null types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	ResponseField.g.f(
	 "__typename", 
	 "__typename", 
	 null,
	 false,
	 null
	),
	ResponseField.g.f(
	 "firstname", 
	 "firstname", 
	 null,
	 false,
	 null
	),
	ResponseField.g.f(
	 "lastname", 
	 "lastname", 
	 null,
	 false,
	 null
	),
	ResponseField.g.f(
	 "phone", 
	 "phone", 
	 null,
	 false,
	 null
	),
	ResponseField.g.f(
	 "token", 
	 "token", 
	 null,
	 true,
	 null
	),
	ResponseField.g.e(
	 "agent", 
	 "agent", 
	 null,
	 true,
	 null
	)
	)

      operator fun invoke(reader: a2.l_2): VerifyAgentOtp = reader.run {
        // Required fields use !!, so an absent firstname, lastname, phone or __typename fails the
        // whole parse.
        val __typename = h(RESPONSE_FIELDS[0])!!
        val firstname = h(RESPONSE_FIELDS[1])!!
        val lastname = h(RESPONSE_FIELDS[2])!!
        val phone = h(RESPONSE_FIELDS[3])!!
        val token = h(RESPONSE_FIELDS[4])
        val agent = g(RESPONSE_FIELDS[5]) { reader2 ->
          AgentFieldReader(reader2)
        }

        VerifyAgentOtp(
	 __typename = __typename,
	 firstname = firstname,
	 lastname = lastname,
	 phone = phone,
	 token = token,
	 agent = agent
	)
      }
    }
  }

  data class Agent(
    val __typename: String,
    val id: String?,
    val status: Boolean?,
    val isIdentityVerified: Boolean?,
    val inactiveReason: String?
  ) {
    fun marshaller(): k_2 = object : k_2 {
      override fun a(writer: a2.m_2) {
        writer.f(RESPONSE_FIELDS[0], __typename)
        // id is declared with CustomType.ID through g.b, so it must be written through the
        // custom-type overload.
        writer.a(RESPONSE_FIELDS[1] as ResponseField.d_2, id)
        writer.d(RESPONSE_FIELDS[2], status)
        writer.d(RESPONSE_FIELDS[3], isIdentityVerified)
        writer.f(RESPONSE_FIELDS[4], inactiveReason)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	ResponseField.g.f(
	 "__typename", 
	 "__typename", 
	 null,
	 false,
	 null
	),
	ResponseField.g.b(
	 "id", 
	 "id", 
	 null,
	 true,
	 ng.verifyme.agent.remote.type.CustomType.ID,
	 null
	),
	ResponseField.g.a(
	 "status", 
	 "status", 
	 null,
	 true,
	 null
	),
	ResponseField.g.a(
	 "isIdentityVerified", 
	 "isIdentityVerified", 
	 null,
	 true,
	 null
	),
	ResponseField.g.f(
	 "inactiveReason", 
	 "inactiveReason", 
	 null,
	 true,
	 null
	)
	)

      operator fun invoke(reader: a2.l_2): Agent = reader.run {
        val __typename = h(RESPONSE_FIELDS[0])!!
        // Same cast as in the marshaller. id stays nullable, so a missing id yields null rather
        // than an error.
        val id = a<String>(RESPONSE_FIELDS[1] as ResponseField.d_2)
        val status = d(RESPONSE_FIELDS[2])
        val isIdentityVerified = d(RESPONSE_FIELDS[3])
        val inactiveReason = h(RESPONSE_FIELDS[4])

        Agent(
	 __typename = __typename,
	 id = id,
	 status = status,
	 isIdentityVerified = isIdentityVerified,
	 inactiveReason = inactiveReason
	)
      }
    }
  }
}
