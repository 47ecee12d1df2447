/*
 * Describes the agent OTP verification mutation for the Apollo client, supplying its query
 * document, operation name and id, the request variable, and parsers for the reply. To send the
 * request, the client uses composeRequestBody and variables. To read the reply, it uses
 * responseFieldMapper, which reads Data, which reads VerifyAgentOtp, which reads an optional
 * Agent. Each nested class keeps a RESPONSE_FIELDS array, and its reader and marshaller both index
 * into it by position. Marshaller writes a parsed value back through those same fields.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.VerifyAgentOtpRequestInput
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

/**
 * The data class's equality and hashing come from request alone, because variables is a body
 * property rather than a constructor parameter.
 */
data class VerifyAgentOtpMutation(
  val request: VerifyAgentOtpRequestInput
) : Mutation<VerifyAgentOtpMutation.Data, VerifyAgentOtpMutation.Data, Operation.Variables>, OperationDefaults<VerifyAgentOtpMutation.Data, VerifyAgentOtpMutation.Data, Operation.Variables> {
  /**
   * The two flags pass through unchanged to the library composer, which builds the body from this
   * operation's id, document and variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Reads the top-level data object, taking field order and nullability from Data's
   * RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Data is both the raw type and the wrapped type, so the value, or null, is returned without
   * conversion.
   */
  override fun wrapData(
    data: Data?
  ): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key must match the $request variable declared in QUERY_DOCUMENT; the input object
        // writes its own fields through its marshaller.
        writer.writeObject("request", request.marshaller())
      }
    }

    // Builds a new map on each call, holding the input object itself rather than its marshalled
    // form.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("request", request)
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VerifyAgentOtpMutation"
    }

    /**
     * The ${'$'} template yields a literal dollar sign, and trimMargin strips the leading bars
     * before minify collapses whitespace. The fields selected here must stay in step with the
     * RESPONSE_FIELDS arrays below.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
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

    const val OPERATION_ID: String =
        "7ec51c9645eb818e98f6b3840ffd44db745b9621fe3f332552e640917f85cf0d"
  }

  data class Data(
    val verifyAgentOtp: VerifyAgentOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], verifyAgentOtp.marshaller())
      }
    }

    companion object {
      /**
       * The argument map records that verifyAgentOtp takes its request argument from the operation
       * variable named request, and false marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	ResponseField.forObject(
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

      /**
       * readObject hands a nested reader to VerifyAgentOtpFieldReader; the !! throws
       * NullPointerException if the reply carries null for this required field.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val verifyAgentOtp = readObject(RESPONSE_FIELDS[0]) { reader2 ->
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
     * Writes fields in RESPONSE_FIELDS order; a null token is written as a null string.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], firstname)
        writer.writeString(RESPONSE_FIELDS[2], lastname)
        writer.writeString(RESPONSE_FIELDS[3], phone)
        writer.writeString(RESPONSE_FIELDS[4], token)
        // When agent is null, the safe call yields null, so a null object is written and
        // marshaller is never called on it.
        writer.writeObject(RESPONSE_FIELDS[5], agent.let { agent1 -> agent1?.marshaller() })
      }
    }

    companion object {
      /**
       * Indexes 0 to 5 are shared by marshaller and invoke; only token and agent are marked
       * optional (true), matching their nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	ResponseField.forString(
	 "__typename", 
	 "__typename", 
	 null,
	 false,
	 null
	),
	ResponseField.forString(
	 "firstname", 
	 "firstname", 
	 null,
	 false,
	 null
	),
	ResponseField.forString(
	 "lastname", 
	 "lastname", 
	 null,
	 false,
	 null
	),
	ResponseField.forString(
	 "phone", 
	 "phone", 
	 null,
	 false,
	 null
	),
	ResponseField.forString(
	 "token", 
	 "token", 
	 null,
	 true,
	 null
	),
	ResponseField.forObject(
	 "agent", 
	 "agent", 
	 null,
	 true,
	 null
	)
	)

      operator fun invoke(reader: ResponseReader): VerifyAgentOtp = reader.run {
        // Required strings use !!, so a missing __typename, firstname, lastname or phone fails the
        // whole parse with NullPointerException, while token and agent may be null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val firstname = readString(RESPONSE_FIELDS[1])!!
        val lastname = readString(RESPONSE_FIELDS[2])!!
        val phone = readString(RESPONSE_FIELDS[3])!!
        val token = readString(RESPONSE_FIELDS[4])
        val agent = readObject(RESPONSE_FIELDS[5]) { reader2 ->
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
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
        // created at index 1; reordering the array would cause a ClassCastException here.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeBoolean(RESPONSE_FIELDS[2], status)
        writer.writeBoolean(RESPONSE_FIELDS[3], isIdentityVerified)
        writer.writeString(RESPONSE_FIELDS[4], inactiveReason)
      }
    }

    companion object {
      /**
       * Only __typename is required; id is declared with the CustomType.ID scalar, and the
       * remaining fields are nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	ResponseField.forString(
	 "__typename", 
	 "__typename", 
	 null,
	 false,
	 null
	),
	ResponseField.forCustomType(
	 "id", 
	 "id", 
	 null,
	 true,
	 ng.verifyme.agent.remote.type.CustomType.ID,
	 null
	),
	ResponseField.forBoolean(
	 "status", 
	 "status", 
	 null,
	 true,
	 null
	),
	ResponseField.forBoolean(
	 "isIdentityVerified", 
	 "isIdentityVerified", 
	 null,
	 true,
	 null
	),
	ResponseField.forString(
	 "inactiveReason", 
	 "inactiveReason", 
	 null,
	 true,
	 null
	)
	)

      operator fun invoke(reader: ResponseReader): Agent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value using the adapter for CustomType.ID and types the
        // result as String.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val status = readBoolean(RESPONSE_FIELDS[2])
        val isIdentityVerified = readBoolean(RESPONSE_FIELDS[3])
        val inactiveReason = readString(RESPONSE_FIELDS[4])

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
