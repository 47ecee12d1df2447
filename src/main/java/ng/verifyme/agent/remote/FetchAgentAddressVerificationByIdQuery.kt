/*
 * Describes one GraphQL query for the Apollo runtime: it carries the request input as its only
 * variable, supplies the query text, id and name, and turns the response into a tree of immutable
 * classes. When sending, Apollo calls variables() and composeRequestBody(). When parsing, it calls
 * responseFieldMapper(), whose Data.read walks into FetchAgentAddressVerificationById.read and
 * from there into Applicant, Status and AddressPlatformData. Each nested class keeps a private
 * responseFields array whose indices its read and marshaller share, so a field's position must
 * match in both, and each responseName must be selected in QUERY_DOCUMENT.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import kotlin.jvm.Transient
import ng.verifyme.agent.remote.type.AgentAddressRequestByIdInput
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Equality, hashing and toString depend only on request, so two instances built from equal inputs
 * are interchangeable, for example as map keys. Data serves as both the parsed type and the
 * wrapped result type.
 */
class FetchAgentAddressVerificationByIdQuery(
  val request: AgentAddressRequestByIdInput
) : Query<FetchAgentAddressVerificationByIdQuery.Data, FetchAgentAddressVerificationByIdQuery.Data, Operation.Variables>, OperationDefaults<FetchAgentAddressVerificationByIdQuery.Data, FetchAgentAddressVerificationByIdQuery.Data, Operation.Variables> {

  /**
   * Built once per query and marked transient, so Java serialization skips it. It refers to the
   * enclosing query's request rather than holding fields of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the query variables into the request body.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key request must match the $request variable declared in QUERY_DOCUMENT, and the
        // input's own marshaller writes its fields as a nested object.
        writer.writeObject("request", request.marshaller())
      }
    }

    // Holds the input object itself under the same key, not its separate fields, and builds a new
    // map on every call.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("request", request)
    }
  }

  /**
   * Delegates to Apollo's composer, which builds the body from this operation's name, variables,
   * document and id. The two flags decide whether the document text and the persisted-query id go
   * into that body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Entry point for parsing: Data.read reads the single top-level field and recurses from there
   * into the nested classes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  override fun operationId() = OPERATION_ID

  /**
   * Returns the document that the companion object minifies once, so every call gets the same
   * string.
   */
  override fun queryDocument() = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Compares only request, because the document, id and name are the same constants for every
   * instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchAgentAddressVerificationByIdQuery) return false
    return request == other.request
  }

  override fun hashCode(): Int {
    return request.hashCode()
  }

  /**
   * Returns the parsed data unchanged, since the wrapped type and the data type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String {
    return "FetchAgentAddressVerificationByIdQuery(request=$request)"
  }

  /**
   * Applicant selection in which all three strings are required, so read fails rather than build
   * an instance with a missing name.
   */
  class Applicant(
    val __typename: String,
    val firstname: String,
    val lastname: String
  ) {
    /**
     * Writes the three strings through the same responseFields entries that read uses, so both
     * directions stay aligned by index.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeString(responseFields[1], firstname)
          writer.writeString(responseFields[2], lastname)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Applicant) return false
      if (__typename != other.__typename) return false
      if (firstname != other.firstname) return false
      if (lastname != other.lastname) return false
      return true
    }

    /**
     * Folds the field hashes in declaration order with a multiplier of 31. For field hashes 1, 2
     * and 3 the result is (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + firstname.hashCode()
      result = 31 * result + lastname.hashCode()
      return result
    }

    override fun toString(): String {
      return "Applicant(__typename=$__typename, firstname=$firstname, lastname=$lastname)"
    }

    companion object {
      /**
       * Each entry is (responseName, fieldName, arguments, optional, conditions). A false in the
       * fourth slot marks the field as non-null, and read enforces that with !!.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstname", "firstname", null, false, null),
        ResponseField.forString("lastname", "lastname", null, false, null)
      )

      /**
       * Reads in array order. A null for any field throws NullPointerException from !!, so an
       * applicant without a name aborts parsing of the enclosing response.
       */
      fun read(reader: ResponseReader): Applicant {
        val __typename = reader.readString(responseFields[0])!!
        val firstname = reader.readString(responseFields[1])!!
        val lastname = reader.readString(responseFields[2])!!
        return Applicant(
          __typename,
          firstname,
          lastname
        )
      }
    }
  }

  /**
   * Status selection in which both strings are required; it reads and fails on null the same way
   * as Applicant.
   */
  class Status(
    val __typename: String,
    val status: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeString(responseFields[1], status)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Status) return false
      if (__typename != other.__typename) return false
      if (status != other.status) return false
      return true
    }

    /**
     * For a __typename hash of 5 and a status hash of 7, the result is 5*31+7 = 162.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }

    override fun toString(): String {
      return "Status(__typename=$__typename, status=$status)"
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("status", "status", null, false, null)
      )

      fun read(reader: ResponseReader): Status {
        val __typename = reader.readString(responseFields[0])!!
        val status = reader.readString(responseFields[1])!!
        return Status(
          __typename,
          status
        )
      }
    }
  }

  /**
   * Only __typename is required here. Every other field may be null, and read passes a null
   * through instead of failing.
   */
  class AddressPlatformData(
    val __typename: String,
    val photo1: String?,
    val photo2: String?,
    val photo3: String?,
    val description: String?,
    val longitude: String?,
    val lattitude: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeString(responseFields[1], photo1)
          writer.writeString(responseFields[2], photo2)
          writer.writeString(responseFields[3], photo3)
          writer.writeString(responseFields[4], description)
          writer.writeString(responseFields[5], longitude)
          writer.writeString(responseFields[6], lattitude)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AddressPlatformData) return false
      if (__typename != other.__typename) return false
      if (photo1 != other.photo1) return false
      if (photo2 != other.photo2) return false
      if (photo3 != other.photo3) return false
      if (description != other.description) return false
      if (longitude != other.longitude) return false
      if (lattitude != other.lattitude) return false
      return true
    }

    /**
     * Null fields add 0, so an instance with every nullable field null hashes to the __typename
     * hash times 31 to the sixth power (887503681), with Int overflow wrapping around.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (photo1?.hashCode() ?: 0)
      result = 31 * result + (photo2?.hashCode() ?: 0)
      result = 31 * result + (photo3?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (longitude?.hashCode() ?: 0)
      result = 31 * result + (lattitude?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AddressPlatformData(__typename=$__typename, photo1=$photo1, photo2=$photo2, photo3=$photo3, description=$description, longitude=$longitude, lattitude=$lattitude)"
    }

    companion object {
      /**
       * Only the first entry has false in the optional slot, which matches the single !! in read.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("photo1", "photo1", null, true, null),
        ResponseField.forString("photo2", "photo2", null, true, null),
        ResponseField.forString("photo3", "photo3", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("longitude", "longitude", null, true, null),
        ResponseField.forString("lattitude", "lattitude", null, true, null)
      )

      fun read(reader: ResponseReader): AddressPlatformData {
        val __typename = reader.readString(responseFields[0])!!
        val photo1 = reader.readString(responseFields[1])
        val photo2 = reader.readString(responseFields[2])
        val photo3 = reader.readString(responseFields[3])
        val description = reader.readString(responseFields[4])
        val longitude = reader.readString(responseFields[5])
        val lattitude = reader.readString(responseFields[6])
        return AddressPlatformData(
          __typename,
          photo1,
          photo2,
          photo3,
          description,
          longitude,
          lattitude
        )
      }
    }
  }

  /**
   * Root record of the query result. __typename, id and formattedAddress are required, while the
   * three nested objects, the two Double ids and all other strings may be null. id is a Double
   * because it is read with readDouble.
   */
  class FetchAgentAddressVerificationById(
    val __typename: String,
    val id: Double,
    val formattedAddress: String,
    val applicant: Applicant?,
    val status: Status?,
    val addressPlatformData: AddressPlatformData?,
    val price: String?,
    val dueDate: String?,
    val country: String?,
    val state: String?,
    val comment: String?,
    val street: String?,
    val lga: String?,
    val organisationId: Double?,
    val lgaId: Double?,
    val longitude: String?,
    val lattitude: String?,
    val completedAt: String?,
    val createdAt: String?,
    val assignedAt: String?
  ) {
    /**
     * Nested objects are written through their own marshallers, and a missing one passes null to
     * writeObject. Each index used here must match responseFields and read.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(responseFields[0], __typename)
          writer.writeDouble(responseFields[1], id)
          writer.writeString(responseFields[2], formattedAddress)
          writer.writeObject(responseFields[3], applicant?.marshaller())
          writer.writeObject(responseFields[4], status?.marshaller())
          writer.writeObject(responseFields[5], addressPlatformData?.marshaller())
          writer.writeString(responseFields[6], price)
          writer.writeString(responseFields[7], dueDate)
          writer.writeString(responseFields[8], country)
          writer.writeString(responseFields[9], state)
          writer.writeString(responseFields[10], comment)
          writer.writeString(responseFields[11], street)
          writer.writeString(responseFields[12], lga)
          writer.writeDouble(responseFields[13], organisationId)
          writer.writeDouble(responseFields[14], lgaId)
          writer.writeString(responseFields[15], longitude)
          writer.writeString(responseFields[16], lattitude)
          writer.writeString(responseFields[17], completedAt)
          writer.writeString(responseFields[18], createdAt)
          writer.writeString(responseFields[19], assignedAt)
        }
      }
    }

    /**
     * Nested objects are compared with their own equals, so two records are equal only when every
     * nested field also matches.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FetchAgentAddressVerificationById) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (formattedAddress != other.formattedAddress) return false
      if (applicant != other.applicant) return false
      if (status != other.status) return false
      if (addressPlatformData != other.addressPlatformData) return false
      if (price != other.price) return false
      if (dueDate != other.dueDate) return false
      if (country != other.country) return false
      if (state != other.state) return false
      if (comment != other.comment) return false
      if (street != other.street) return false
      if (lga != other.lga) return false
      if (organisationId != other.organisationId) return false
      if (lgaId != other.lgaId) return false
      if (longitude != other.longitude) return false
      if (lattitude != other.lattitude) return false
      if (completedAt != other.completedAt) return false
      if (createdAt != other.createdAt) return false
      if (assignedAt != other.assignedAt) return false
      return true
    }

    /**
     * Uses the same fold as the nested classes and takes their hashCode for applicant, status and
     * addressPlatformData, adding 0 for any null field.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + formattedAddress.hashCode()
      result = 31 * result + (applicant?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (addressPlatformData?.hashCode() ?: 0)
      result = 31 * result + (price?.hashCode() ?: 0)
      result = 31 * result + (dueDate?.hashCode() ?: 0)
      result = 31 * result + (country?.hashCode() ?: 0)
      result = 31 * result + (state?.hashCode() ?: 0)
      result = 31 * result + (comment?.hashCode() ?: 0)
      result = 31 * result + (street?.hashCode() ?: 0)
      result = 31 * result + (lga?.hashCode() ?: 0)
      result = 31 * result + (organisationId?.hashCode() ?: 0)
      result = 31 * result + (lgaId?.hashCode() ?: 0)
      result = 31 * result + (longitude?.hashCode() ?: 0)
      result = 31 * result + (lattitude?.hashCode() ?: 0)
      result = 31 * result + (completedAt?.hashCode() ?: 0)
      result = 31 * result + (createdAt?.hashCode() ?: 0)
      result = 31 * result + (assignedAt?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "FetchAgentAddressVerificationById(__typename=$__typename, id=$id, formattedAddress=$formattedAddress, applicant=$applicant, status=$status, addressPlatformData=$addressPlatformData, price=$price, dueDate=$dueDate, country=$country, state=$state, comment=$comment, street=$street, lga=$lga, organisationId=$organisationId, lgaId=$lgaId, longitude=$longitude, lattitude=$lattitude, completedAt=$completedAt, createdAt=$createdAt, assignedAt=$assignedAt)"
    }

    companion object {
      /**
       * Twenty entries whose indices 0 to 19 are shared by read and marshaller. forObject entries
       * describe nested selections, and forDouble entries describe the numeric fields.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("id", "id", null, false, null),
        ResponseField.forString("formattedAddress", "formattedAddress", null, false, null),
        ResponseField.forObject("applicant", "applicant", null, true, null),
        ResponseField.forObject("status", "status", null, true, null),
        ResponseField.forObject("addressPlatformData", "addressPlatformData", null, true, null),
        ResponseField.forString("price", "price", null, true, null),
        ResponseField.forString("dueDate", "dueDate", null, true, null),
        ResponseField.forString("country", "country", null, true, null),
        ResponseField.forString("state", "state", null, true, null),
        ResponseField.forString("comment", "comment", null, true, null),
        ResponseField.forString("street", "street", null, true, null),
        ResponseField.forString("lga", "lga", null, true, null),
        ResponseField.forDouble("organisationId", "organisationId", null, true, null),
        ResponseField.forDouble("lgaId", "lgaId", null, true, null),
        ResponseField.forString("longitude", "longitude", null, true, null),
        ResponseField.forString("lattitude", "lattitude", null, true, null),
        ResponseField.forString("completedAt", "completedAt", null, true, null),
        ResponseField.forString("createdAt", "createdAt", null, true, null),
        ResponseField.forString("assignedAt", "assignedAt", null, true, null)
      )

      fun read(reader: ResponseReader): FetchAgentAddressVerificationById {
        val __typename = reader.readString(responseFields[0])!!
        // id is required, so a null from the server throws here before any nested object is read.
        val id = reader.readDouble(responseFields[1])!!
        val formattedAddress = reader.readString(responseFields[2])!!
        // Each nested object is parsed by its own read function through a reader scoped to that
        // object. The lambda's reader parameter shadows the outer one, and an absent object gives
        // null.
        val applicant = reader.readObject(responseFields[3]) { reader -> Applicant.read(reader) }
        val status = reader.readObject(responseFields[4]) { reader -> Status.read(reader) }
        val addressPlatformData = reader.readObject(responseFields[5]) { reader ->
          AddressPlatformData.read(reader) }
        val price = reader.readString(responseFields[6])
        val dueDate = reader.readString(responseFields[7])
        val country = reader.readString(responseFields[8])
        val state = reader.readString(responseFields[9])
        val comment = reader.readString(responseFields[10])
        val street = reader.readString(responseFields[11])
        val lga = reader.readString(responseFields[12])
        // organisationId and lgaId are nullable Doubles, so no !! is applied to them.
        val organisationId = reader.readDouble(responseFields[13])
        val lgaId = reader.readDouble(responseFields[14])
        val longitude = reader.readString(responseFields[15])
        val lattitude = reader.readString(responseFields[16])
        val completedAt = reader.readString(responseFields[17])
        val createdAt = reader.readString(responseFields[18])
        val assignedAt = reader.readString(responseFields[19])
        return FetchAgentAddressVerificationById(
          __typename,
          id,
          formattedAddress,
          applicant,
          status,
          addressPlatformData,
          price,
          dueDate,
          country,
          state,
          comment,
          street,
          lga,
          organisationId,
          lgaId,
          longitude,
          lattitude,
          completedAt,
          createdAt,
          assignedAt
        )
      }
    }
  }

  /**
   * Top-level result that holds the single query field, which is required.
   */
  class Data(
    val fetchAgentAddressVerificationById: FetchAgentAddressVerificationById
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The root field is non-null, so its marshaller is always passed, unlike the nullable
          // nested objects.
          writer.writeObject(responseFields[0], fetchAgentAddressVerificationById.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (fetchAgentAddressVerificationById != other.fetchAgentAddressVerificationById) return false
      return true
    }

    override fun hashCode(): Int {
      return fetchAgentAddressVerificationById.hashCode()
    }

    override fun toString(): String {
      return "Data(fetchAgentAddressVerificationById=$fetchAgentAddressVerificationById)"
    }

    companion object {
      /**
       * The argument map binds the field's request argument to the operation variable named
       * request instead of a literal value, so it must stay in step with the key written in
       * variables.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "fetchAgentAddressVerificationById",
          "fetchAgentAddressVerificationById",
          mapOf("request" to mapOf("kind" to "Variable", "variableName" to "request")),
          false,
          null
        )
      )

      /**
       * A null top-level field throws NullPointerException from !!, so a response without a record
       * never yields a Data.
       */
      fun read(reader: ResponseReader): Data {
        val fetchAgentAddressVerificationById =
                reader.readObject(responseFields[0]) { reader ->
                    FetchAgentAddressVerificationById.read(reader) }!!
        return Data(
          fetchAgentAddressVerificationById
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), and the composer uses it when automatic persisted queries are
     * requested.
     */
    const val OPERATION_ID: String =
            "a818c6686be9be85bc554cd302d7474b909c50ea11a58432c41586c12499be85"

    /**
     * Minified once when the companion object is initialised, which strips the indentation and
     * line breaks. Every responseName in the responseFields arrays must be selected here, or the
     * server never sends it and the required ones fail as null.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query FetchAgentAddressVerificationByIdQuery(${'$'}request : AgentAddressRequestByIdInput!) {\n" +
              "  fetchAgentAddressVerificationById(request: ${'$'}request) {\n" +
              "    __typename\n" +
              "    id\n" +
              "    formattedAddress\n" +
              "    formattedAddress\n" +
              "    applicant {\n" +
              "      __typename\n" +
              "      firstname\n" +
              "      lastname\n" +
              "    }\n" +
              "    status {\n" +
              "      __typename\n" +
              "      status\n" +
              "    }\n" +
              "    addressPlatformData {\n" +
              "      __typename\n" +
              "      photo1\n" +
              "      photo2\n" +
              "      photo3\n" +
              "      description\n" +
              "      longitude\n" +
              "      lattitude\n" +
              "    }\n" +
              "    price\n" +
              "    dueDate\n" +
              "    country\n" +
              "    state\n" +
              "    comment\n" +
              "    street\n" +
              "    lga\n" +
              "    organisationId\n" +
              "    lgaId\n" +
              "    longitude\n" +
              "    lattitude\n" +
              "    completedAt\n" +
              "    createdAt\n" +
              "    assignedAt\n" +
              "  }\n" +
              "}"
    )

    /**
     * A single shared instance returned by name(), whose text matches the operation name declared
     * in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAgentAddressVerificationByIdQuery"
    }
  }
}
