/*
 * Defines the login GraphQL mutation: it holds the source, password and username arguments, serves
 * them as operation variables, and exposes the document, operation name and id that the client
 * sends. When a response arrives, responseFieldMapper builds Data, whose invoke reads the
 * authenticate object, which in turn reads its nested agent, each through its own RESPONSE_FIELDS
 * table. The marshaller methods walk the same tables the other way, writing each object back field
 * by field. Parsing and writing share the index order of each table, so adding or reordering a
 * field means changing the table, invoke and marshaller together.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.CustomType
import okio.ByteString

class LoginMutation(
  val source: kotlin.String,
  val password: kotlin.String,
  val username: kotlin.String
) : Mutation<LoginMutation.Data, LoginMutation.Data, Operation.Variables>, OperationDefaults<LoginMutation.Data, LoginMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the source, password and username variables declared in QUERY_DOCUMENT
    // and the variableName entries in Data's argument map; each call builds a fresh map.
    override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
      val result = mutableMapOf<kotlin.String, kotlin.Any?>()
      result["source"] = this@LoginMutation.source
      result["password"] = this@LoginMutation.password
      result["username"] = this@LoginMutation.username
      return result
    }

    // Writes the same three values for the request body, using writeString because the document
    // declares all three as String!.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("source", this@LoginMutation.source)
        writer.writeString("password", this@LoginMutation.password)
        writer.writeString("username", this@LoginMutation.username)
    }
  }

  /**
   * These accessors return companion constants, so every LoginMutation instance reports the same
   * name, id and document.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): kotlin.String = OPERATION_ID

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  /**
   * Returns the single Variables object made at construction, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Hands body building to Apollo's composer, which reads this operation's id, document and
   * variables; the two flags choose whether persisted-query data and the full document text go
   * into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this@LoginMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Each call makes a new mapper that starts parsing at the root Data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    LoginMutation.Data.invoke(reader)
  }

  /**
   * Data is both the raw and the wrapped type in this operation's type parameters, so it is
   * returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Folds the three argument hashes in declaration order with a factor of 31, letting Int overflow
   * wrap; for hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): kotlin.Int {
    var result = source.hashCode()
    result = result * 31 + password.hashCode()
    result = result * 31 + username.hashCode()
    return result
  }

  /**
   * Two mutations are equal when all three arguments are equal, the same fields hashCode uses, so
   * equal mutations hash alike.
   */
  override fun equals(other: kotlin.Any?): Boolean = this === other ||
      other is LoginMutation && this.source == other.source &&
      this.password == other.password &&
      this.username == other.username

  override fun toString(): kotlin.String = "LoginMutation(source=$source, password=$password, username=$username)"

  /**
   * Data from the response after executing this GraphQL operation
   */
  class Data(
    val authenticate: Authenticate
  ) : Operation.Data {
    /**
     * Writes authenticate as a nested object under RESPONSE_FIELDS[0] and leaves its fields to
     * Authenticate.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { responseWriter ->
          responseWriter.writeObject(RESPONSE_FIELDS[0], authenticate.marshaller())
    }

    override fun hashCode(): kotlin.Int {
      val result = authenticate.hashCode()
      return result
    }

    override fun equals(other: kotlin.Any?): Boolean = this === other ||
        other is Data && this.authenticate == other.authenticate

    override fun toString(): kotlin.String = "Data(authenticate=$authenticate)"

    companion object {
      /**
       * The authenticate field is required and takes three arguments, each mapped as a Variable to
       * the operation variable of the same name, so their values come from variables() and are not
       * inlined.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forObject("authenticate", "authenticate",
          mapOf("source" to
          mapOf("kind" to "Variable", "variableName" to "source"), "password" to
          mapOf("kind" to "Variable", "variableName" to "password"), "username" to
          mapOf("kind" to "Variable", "variableName" to "username")), false, null))
      /**
       * Reads the required authenticate object; the !! throws NullPointerException if the reader
       * yields null for it.
       */
      operator fun invoke(reader: ResponseReader): Data =
          reader.run {
        val authenticate = reader.readObject<LoginMutation.Authenticate>(RESPONSE_FIELDS[0]) { reader ->
          LoginMutation.Authenticate.invoke(reader)
        }!!

        LoginMutation.Data(authenticate)
      }

    }
  }

  /**
   * Holds the authenticate result: __typename, the names and phone are required, while token,
   * refreshToken and agent may be null.
   */
  class Authenticate(
    val __typename: kotlin.String,
    val firstname: kotlin.String,
    val lastname: kotlin.String,
    val phone: kotlin.String,
    val token: kotlin.String?,
    val refreshToken: kotlin.String?,
    val agent: Agent?
  ) {
    /**
     * Writes the seven fields in RESPONSE_FIELDS order; a null token or refreshToken is written as
     * null, and agent?.marshaller() passes null when there is no agent.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { responseWriter ->
          responseWriter.
      writeString(RESPONSE_FIELDS[0],
            __typename)
          responseWriter.
      writeString(RESPONSE_FIELDS[1],
            firstname)
          responseWriter.
      writeString(RESPONSE_FIELDS[2],
            lastname)
          responseWriter.
      writeString(RESPONSE_FIELDS[3],
            phone)
          responseWriter.
      writeString(RESPONSE_FIELDS[4],
            token)
          responseWriter.
      writeString(RESPONSE_FIELDS[5],
            refreshToken)
          responseWriter.
      writeObject(RESPONSE_FIELDS[6],
            agent?.marshaller())
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = result * 31 + firstname.hashCode()
      result = result * 31 + lastname.hashCode()
      result = result * 31 + phone.hashCode()
      // Absent optional fields add 0, which keeps hashCode consistent with equals, where two nulls
      // compare equal.
      result = result * 31 + (token?.hashCode() ?: 0)
      result = result * 31 + (refreshToken?.hashCode() ?: 0)
      result = result * 31 + (agent?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: kotlin.Any?): Boolean = this === other ||
        other is Authenticate && this.__typename == other.__typename &&
        this.firstname == other.firstname &&
        this.lastname == other.lastname &&
        this.phone == other.phone &&
        this.token == other.token &&
        this.refreshToken == other.refreshToken &&
        this.agent == other.agent

    override fun toString(): kotlin.String = "Authenticate(__typename=$__typename, firstname=$firstname, lastname=$lastname, phone=$phone, token=$token, refreshToken=$refreshToken, agent=$agent)"

    companion object {
      /**
       * Index order, from 0 for __typename to 6 for agent, is what invoke and marshaller rely on;
       * the boolean before the final argument marks a field as optional, and only token,
       * refreshToken and agent are.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firstname",
          "firstname", null, false, null), ResponseField.forString("lastname",
          "lastname", null, false, null), ResponseField.forString("phone", "phone", null,
          false, null), ResponseField.forString("token", "token", null, true, null),
          ResponseField.forString("refreshToken",
          "refreshToken", null, true, null), ResponseField.forObject("agent", "agent", null,
          true, null))
      operator fun invoke(reader: ResponseReader): Authenticate =
          reader.run {
        // The four required strings are unwrapped with !!, so a response lacking any of them fails
        // here with NullPointerException and no partial object is built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val firstname = reader.readString(RESPONSE_FIELDS[1])!!
        val lastname = reader.readString(RESPONSE_FIELDS[2])!!
        val phone = reader.readString(RESPONSE_FIELDS[3])!!
        val token = reader.readString(RESPONSE_FIELDS[4])
        val refreshToken = reader.readString(RESPONSE_FIELDS[5])
        // Agent is optional: when the response has null for it, the lambda is not needed and agent
        // stays null.
        val agent = reader.readObject<LoginMutation.Agent>(RESPONSE_FIELDS[6]) { reader ->
          LoginMutation.Agent.invoke(reader)
        }

        LoginMutation.Authenticate(__typename, firstname, lastname, phone, token, refreshToken, agent)
      }

    }
  }

  /**
   * Verification Agent object
   */
  class Agent(
    val __typename: kotlin.String,
    val id: kotlin.String?,
    val status: kotlin.Boolean?,
    val isIdentityVerified: kotlin.Boolean?,
    val inactiveReason: kotlin.String?
  ) {
    /**
     * Writes the agent fields in table order; id goes through writeCustom because
     * RESPONSE_FIELDS[1] is a custom-type field bound to CustomType.ID, and the cast depends on
     * that entry staying a forCustomType field.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { responseWriter ->
          responseWriter.
      writeString(RESPONSE_FIELDS[0],
            __typename)
          responseWriter.
      writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            id)
          responseWriter.
      writeBoolean(RESPONSE_FIELDS[2],
            status)
          responseWriter.
      writeBoolean(RESPONSE_FIELDS[3],
            isIdentityVerified)
          responseWriter.
      writeString(RESPONSE_FIELDS[4],
            inactiveReason)
    }

    /**
     * Same 31-based folding as Authenticate, with 0 for each absent optional field.
     */
    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = result * 31 + (id?.hashCode() ?: 0)
      result = result * 31 + (status?.hashCode() ?: 0)
      result = result * 31 + (isIdentityVerified?.hashCode() ?: 0)
      result = result * 31 + (inactiveReason?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: kotlin.Any?): Boolean = this === other ||
        other is Agent && this.__typename == other.__typename &&
        this.id == other.id &&
        this.status == other.status &&
        this.isIdentityVerified == other.isIdentityVerified &&
        this.inactiveReason == other.inactiveReason

    override fun toString(): kotlin.String = "Agent(__typename=$__typename, id=$id, status=$status, isIdentityVerified=$isIdentityVerified, inactiveReason=$inactiveReason)"

    companion object {
      /**
       * Only __typename is required here; id is declared as the custom ID scalar, and the other
       * three fields may be null.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id",
          null, true, CustomType.ID, null), ResponseField.forBoolean("status",
          "status", null, true, null), ResponseField.forBoolean("isIdentityVerified",
          "isIdentityVerified", null, true, null), ResponseField.forString("inactiveReason",
          "inactiveReason", null, true, null))
      operator fun invoke(reader: ResponseReader): Agent =
          reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads id as a String through the custom scalar adapter; the cast throws
        // ClassCastException if index 1 stops being a custom-type field.
        val id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // status and isIdentityVerified stay null when the response leaves them out, so callers
        // must treat null apart from false.
        val status = reader.readBoolean(RESPONSE_FIELDS[2])
        val isIdentityVerified = reader.readBoolean(RESPONSE_FIELDS[3])
        val inactiveReason = reader.readString(RESPONSE_FIELDS[4])

        LoginMutation.Agent(__typename, id, status, isIdentityVerified, inactiveReason)
      }

    }
  }

  companion object {
    /**
     * name() returns "LoginMutation", the same name the mutation has in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName =
        object :
        OperationName {
      override fun name(): kotlin.String = "LoginMutation"

    }

    /**
     * A fixed identifier returned by operationId(), which the composer can read when building the
     * request body.
     */
    const val OPERATION_ID: kotlin.String =
        "7796be854461765caec2c4c775b9407914af61a8a9ca99377aa66ef6b5c1be7d"

    /**
     * Minified once, when the companion is initialized; its selection set lists the same fields,
     * in the same order, as the RESPONSE_FIELDS tables of Authenticate and Agent.
     */
    val QUERY_DOCUMENT: kotlin.String =
        QueryDocumentMinifier.minify("mutation LoginMutation(${'$'}source: String!, ${'$'}password: String!, ${'$'}username: String!) {\n  authenticate(source: ${'$'}source, password: ${'$'}password, username: ${'$'}username) {\n    __typename\n    firstname\n    lastname\n    phone\n    token\n    refreshToken\n    agent {\n      __typename\n      id\n      status\n      isIdentityVerified\n      inactiveReason\n    }\n  }\n}")
  }
}
