/*
 * Describes one GraphQL mutation that submits an agent's location tracking input and parses the
 * record the server returns. The client takes the operation id, minified document, variables and
 * request body from TrackAgentMutation, then uses responseFieldMapper to build Data. Data reads
 * the single submitAgentTrackingData object and hands its nested reader to
 * SubmitAgentTrackingData. Each nested class keeps a RESPONSE_FIELDS array whose positions its
 * reader and its marshaller share, so both must index the same slots. Equality and hashing compare
 * values at every level.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentTrackingDataInput
import ng.verifyme.agent.remote.type.CustomType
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
 * Data serves as both the parsed and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
class TrackAgentMutation(val trackingInput: AgentTrackingDataInput) : Mutation<TrackAgentMutation.Data, TrackAgentMutation.Data, Operation.Variables>, OperationDefaults<TrackAgentMutation.Data, TrackAgentMutation.Data, Operation.Variables> {
  companion object {
    /**
     * Fixed identifier returned by operationId(), which the request composer sends along with the
     * document.
     */
    const val OPERATION_ID: String = "0a625e458c93e4d868de00408e49b0544b9107640e5188d38631b174c68e64a0"

    /**
     * The literal keeps the \$ escapes so Kotlin does not treat $trackingInput as a string
     * template. minify runs once, when the companion is initialised. The fields the document
     * selects must match, by name, the fields that SubmitAgentTrackingData.RESPONSE_FIELDS reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation TrackAgentMutation(\$trackingInput: AgentTrackingDataInput!) {\n  submitAgentTrackingData(tracking: \$trackingInput) {\n    __typename\n    id\n    userId\n    longitude\n    latitude\n    locationAction\n    verificationId\n    verificationType\n    createdAt\n  }\n}")

    /**
     * Name reported by name(); all instances of this class share this one object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TrackAgentMutation"
    }
  }

  // Operation variables: the tracking input as a value map and its marshaller
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call with the single key trackingInput, which matches the
    // $trackingInput variable declared in the document.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["trackingInput"] = trackingInput
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Hands serialisation of the input object to the input's own marshaller, under the same
        // variable name the document uses.
        writer.writeObject("trackingInput", trackingInput.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes this operation to the composer, which reads its id, document and variables from the
   * methods here. The two flags decide whether the persisted-query id and the full document text
   * go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  /**
   * Makes a new mapper object on each call; it only forwards the reader to Data's companion
   * invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Because the raw and wrapped types are the same, wrapping is the identity, and a null result
   * passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String {
    return "TrackAgentMutation(trackingInput=$trackingInput)"
  }

  /**
   * Equality rests only on trackingInput, matching hashCode below, so two mutations with equal
   * inputs count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackAgentMutation) return false
    if (trackingInput != other.trackingInput) return false
    return true
  }

  override fun hashCode(): Int {
    return trackingInput.hashCode()
  }

  class Data(val submitAgentTrackingData: SubmitAgentTrackingData) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes the nested record back under the same field descriptor, tracking argument
        // included, that the reader uses.
        writer.writeObject(RESPONSE_FIELDS[0], submitAgentTrackingData.marshaller())
      }
    }

    override fun toString(): String {
      return "Data(submitAgentTrackingData=$submitAgentTrackingData)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (submitAgentTrackingData != other.submitAgentTrackingData) return false
      return true
    }

    override fun hashCode(): Int {
      return submitAgentTrackingData.hashCode()
    }

    companion object {
      /**
       * One non-optional object field whose tracking argument is bound to the trackingInput
       * variable rather than to a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("submitAgentTrackingData", "submitAgentTrackingData",
          mapOf("tracking" to mapOf("kind" to "Variable", "variableName" to
          "trackingInput")), false, null)
      )

      // Reads the mutation result from the response
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The lambda receives a reader scoped to the nested object. Because the field is declared
        // non-optional, the trailing !! throws if the server returns null for it.
        val submitAgentTrackingData = readObject<SubmitAgentTrackingData>(RESPONSE_FIELDS[0]) {
            reader ->
          SubmitAgentTrackingData.invoke(reader)
        }!!
        Data(submitAgentTrackingData)
      }
    }
  }

  /**
   * id and createdAt are the only nullable properties. The ids and coordinates are Double because
   * their fields are declared with forDouble.
   */
  class SubmitAgentTrackingData(
    val __typename: String,
    val id: Double?,
    val userId: Double,
    val longitude: Double,
    val latitude: Double,
    val locationAction: String,
    val verificationId: Double,
    val verificationType: String,
    val createdAt: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeDouble accepts the nullable id, so an absent id is written out as null.
        writer.writeDouble(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], userId)
        writer.writeDouble(RESPONSE_FIELDS[3], longitude)
        writer.writeDouble(RESPONSE_FIELDS[4], latitude)
        writer.writeString(RESPONSE_FIELDS[5], locationAction)
        writer.writeDouble(RESPONSE_FIELDS[6], verificationId)
        writer.writeString(RESPONSE_FIELDS[7], verificationType)
        // The cast is needed because writeCustom takes a CustomTypeField. The value is converted
        // by whichever DATETIME adapter is set in the client's scalar type adapters.
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, createdAt)
      }
    }

    override fun toString(): String {
      return "SubmitAgentTrackingData(__typename=$__typename, id=$id, userId=$userId, longitude=$longitude, latitude=$latitude, locationAction=$locationAction, verificationId=$verificationId, verificationType=$verificationType, createdAt=$createdAt)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubmitAgentTrackingData) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (userId != other.userId) return false
      if (longitude != other.longitude) return false
      if (latitude != other.latitude) return false
      if (locationAction != other.locationAction) return false
      if (verificationId != other.verificationId) return false
      if (verificationType != other.verificationType) return false
      if (createdAt != other.createdAt) return false
      return true
    }

    override fun hashCode(): Int {
      // Folds all nine properties in declaration order with the usual 31 multiplier. A null id or
      // createdAt adds 0: if __typename hashes to h and id is null, the running value after the
      // next line is 31*h.
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + userId.hashCode()
      result = 31 * result + longitude.hashCode()
      result = 31 * result + latitude.hashCode()
      result = 31 * result + locationAction.hashCode()
      result = 31 * result + verificationId.hashCode()
      result = 31 * result + verificationType.hashCode()
      result = 31 * result + (createdAt?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Order matters, because the marshaller and invoke both address these entries by index 0 to
       * 8. Inserting a field shifts every later index in both places. Only id and createdAt are
       * marked optional (true).
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("id", "id", null, true, null),
          ResponseField.forDouble("userId", "userId", null, false, null),
          ResponseField.forDouble("longitude", "longitude", null, false, null),
          ResponseField.forDouble("latitude", "latitude", null, false, null),
          ResponseField.forString("locationAction", "locationAction", null, false, null),
          ResponseField.forDouble("verificationId", "verificationId", null, false, null),
          ResponseField.forString("verificationType", "verificationType", null, false, null),
          ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, null)
      )

      // Reads one tracking record from the response; only id and createdAt may be absent
      operator fun invoke(reader: ResponseReader): SubmitAgentTrackingData = reader.run {
        // Each !! turns a missing required field into a NullPointerException rather than a partly
        // built record.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readDouble(RESPONSE_FIELDS[1])
        val userId = readDouble(RESPONSE_FIELDS[2])!!
        val longitude = readDouble(RESPONSE_FIELDS[3])!!
        val latitude = readDouble(RESPONSE_FIELDS[4])!!
        val locationAction = readString(RESPONSE_FIELDS[5])!!
        val verificationId = readDouble(RESPONSE_FIELDS[6])!!
        val verificationType = readString(RESPONSE_FIELDS[7])!!
        // Read as Any? because its runtime type depends on the DATETIME adapter the client
        // registers; the cast matches the one in the marshaller.
        val createdAt = readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
        SubmitAgentTrackingData(__typename, id, userId, longitude, latitude, locationAction,
            verificationId, verificationType, createdAt)
      }
    }
  }
}
