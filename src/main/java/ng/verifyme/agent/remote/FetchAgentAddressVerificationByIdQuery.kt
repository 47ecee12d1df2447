package ng.verifyme.agent.remote

import a2.e_2
import a2.f_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import a2.l_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import kotlin.jvm.Transient
import ng.verifyme.agent.remote.type.AgentAddressRequestByIdInput
import okio.ByteString
import y1.m_2
import y1.n_2
import y1.o_2

/**
 * One GraphQL operation: the request input, its variables, the query text and the reply parsers.
 * Equality and hash depend on request alone, since the other state either derives from it or is
 * constant.
 */
class FetchAgentAddressVerificationByIdQuery(
  val request: AgentAddressRequestByIdInput
) : o_2<FetchAgentAddressVerificationByIdQuery.Data, FetchAgentAddressVerificationByIdQuery.Data, m_2.c_2> {

  /**
   * Marked transient, so Java serialization skips this field. It holds nothing that request does
   * not already carry.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2() {
    // Writes the query variables into the request body.
    override fun b(): e_2 = object : e_2 {
      // The name "request" must stay the same here, in the c() map, in QUERY_DOCUMENT and in
      // Data's argument map. Renaming one place alone leaves the variable unbound.
      override fun a(writer: f_2) {
        writer.d("request", request.marshaller())
      }
    }

    // Uses the same key as the writer above. The map holds the input object itself, not its
    // written form.
    override fun c(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("request", request)
    }
  }

  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Parsing starts at Data.read and descends into each nested object's read.
   */
  override fun c(): j_2<Data> = object : j_2<Data> {
    override fun a(responseReader: l_2): Data = Data.read(responseReader)
  }

  override fun b() = OPERATION_ID

  override fun d() = QUERY_DOCUMENT

  override fun f(): m_2.c_2 = variables

  /**
   * Only request is compared, because variables derives from it and the rest is shared per class.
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
   * Passes the parsed data through unchanged, so the wrapped type and Data are the same.
   */
  override fun e(data: Data): Data = data

  override fun name(): n_2 = OPERATION_NAME

  override fun toString(): String {
    return "FetchAgentAddressVerificationByIdQuery(request=$request)"
  }

  /**
   * Nested applicant object. All three of its fields are declared non-null.
   */
  class Applicant(
    val __typename: String,
    val firstname: String,
    val lastname: String
  ) {
    /**
     * Writes fields by responseFields index, so each index must name the same field that read
     * uses.
     */
    fun marshaller(): k_2 {
      return object : k_2 {
        override fun a(writer: a2.m_2) {
          writer.f(responseFields[0], __typename)
          writer.f(responseFields[1], firstname)
          writer.f(responseFields[2], lastname)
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

    override fun hashCode(): Int {
      // Hash with a multiplier of 31; Int overflow wraps silently. Example: component hashes 97
      // and 98 give 31 * 97 + 98 = 3105.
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
       * This order is a contract. read and marshaller address entries by index, so inserting an
       * entry means renumbering both. The fourth argument is false exactly where the Kotlin
       * property is non-null.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.f("firstname", "firstname", null, false, null),
        ResponseField.g.f("lastname", "lastname", null, false, null)
      )

      /**
       * Each !! throws NullPointerException if the reply omits or nulls that field, so one missing
       * field fails the whole parse.
       */
      fun read(reader: l_2): Applicant {
        val __typename = reader.h(responseFields[0])!!
        val firstname = reader.h(responseFields[1])!!
        val lastname = reader.h(responseFields[2])!!
        return Applicant(
          __typename,
          firstname,
          lastname
        )
      }
    }
  }

  class Status(
    val __typename: String,
    val status: String
  ) {
    fun marshaller(): k_2 {
      return object : k_2 {
        override fun a(writer: a2.m_2) {
          writer.f(responseFields[0], __typename)
          writer.f(responseFields[1], status)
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
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.f("status", "status", null, false, null)
      )

      /**
       * A missing status or __typename throws here rather than yielding a partial Status.
       */
      fun read(reader: l_2): Status {
        val __typename = reader.h(responseFields[0])!!
        val status = reader.h(responseFields[1])!!
        return Status(
          __typename,
          status
        )
      }
    }
  }

  /**
   * Every field except __typename may be null. Coordinates arrive as strings, not numbers. The
   * name lattitude is spelled the same in QUERY_DOCUMENT and responseFields, and both must change
   * together.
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
    fun marshaller(): k_2 {
      return object : k_2 {
        override fun a(writer: a2.m_2) {
          writer.f(responseFields[0], __typename)
          writer.f(responseFields[1], photo1)
          writer.f(responseFields[2], photo2)
          writer.f(responseFields[3], photo3)
          writer.f(responseFields[4], description)
          writer.f(responseFields[5], longitude)
          writer.f(responseFields[6], lattitude)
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

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null field contributes 0, the same as a value whose hash is 0.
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
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.f("photo1", "photo1", null, true, null),
        ResponseField.g.f("photo2", "photo2", null, true, null),
        ResponseField.g.f("photo3", "photo3", null, true, null),
        ResponseField.g.f("description", "description", null, true, null),
        ResponseField.g.f("longitude", "longitude", null, true, null),
        ResponseField.g.f("lattitude", "lattitude", null, true, null)
      )

      /**
       * Only __typename uses !!, so any other absent field becomes null instead of failing.
       */
      fun read(reader: l_2): AddressPlatformData {
        val __typename = reader.h(responseFields[0])!!
        val photo1 = reader.h(responseFields[1])
        val photo2 = reader.h(responseFields[2])
        val photo3 = reader.h(responseFields[3])
        val description = reader.h(responseFields[4])
        val longitude = reader.h(responseFields[5])
        val lattitude = reader.h(responseFields[6])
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
   * Top-level record. Only __typename, id and formattedAddress are required. id, organisationId
   * and lgaId are Doubles; every other scalar, including price and the dates, stays a string.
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
    fun marshaller(): k_2 {
      return object : k_2 {
        override fun a(writer: a2.m_2) {
          writer.f(responseFields[0], __typename)
          // The Double fields go through writer.g and the string fields through writer.f. This
          // matches the c and f entries in responseFields.
          writer.g(responseFields[1], id)
          writer.f(responseFields[2], formattedAddress)
          // A null nested object is passed on as null, not skipped.
          writer.b(responseFields[3], applicant?.marshaller())
          writer.b(responseFields[4], status?.marshaller())
          writer.b(responseFields[5], addressPlatformData?.marshaller())
          writer.f(responseFields[6], price)
          writer.f(responseFields[7], dueDate)
          writer.f(responseFields[8], country)
          writer.f(responseFields[9], state)
          writer.f(responseFields[10], comment)
          writer.f(responseFields[11], street)
          writer.f(responseFields[12], lga)
          writer.g(responseFields[13], organisationId)
          writer.g(responseFields[14], lgaId)
          writer.f(responseFields[15], longitude)
          writer.f(responseFields[16], lattitude)
          writer.f(responseFields[17], completedAt)
          writer.f(responseFields[18], createdAt)
          writer.f(responseFields[19], assignedAt)
        }
      }
    }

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
       * Indices 0 to 19 must stay aligned with both read and marshaller. Entries made with c hold
       * Doubles, e hold nested objects and f hold strings.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.g.f("__typename", "__typename", null, false, null),
        ResponseField.g.c("id", "id", null, false, null),
        ResponseField.g.f("formattedAddress", "formattedAddress", null, false, null),
        ResponseField.g.e("applicant", "applicant", null, true, null),
        ResponseField.g.e("status", "status", null, true, null),
        ResponseField.g.e("addressPlatformData", "addressPlatformData", null, true, null),
        ResponseField.g.f("price", "price", null, true, null),
        ResponseField.g.f("dueDate", "dueDate", null, true, null),
        ResponseField.g.f("country", "country", null, true, null),
        ResponseField.g.f("state", "state", null, true, null),
        ResponseField.g.f("comment", "comment", null, true, null),
        ResponseField.g.f("street", "street", null, true, null),
        ResponseField.g.f("lga", "lga", null, true, null),
        ResponseField.g.c("organisationId", "organisationId", null, true, null),
        ResponseField.g.c("lgaId", "lgaId", null, true, null),
        ResponseField.g.f("longitude", "longitude", null, true, null),
        ResponseField.g.f("lattitude", "lattitude", null, true, null),
        ResponseField.g.f("completedAt", "completedAt", null, true, null),
        ResponseField.g.f("createdAt", "createdAt", null, true, null),
        ResponseField.g.f("assignedAt", "assignedAt", null, true, null)
      )

      fun read(reader: l_2): FetchAgentAddressVerificationById {
        val __typename = reader.h(responseFields[0])!!
        // reader.e yields the Double. The !! makes a missing id fail the parse.
        val id = reader.e(responseFields[1])!!
        val formattedAddress = reader.h(responseFields[2])!!
        // The result may be null, which matches the nullable property; the lambda parses the
        // nested fields.
        val applicant = reader.g(responseFields[3]) { reader -> Applicant.read(reader) }
        val status = reader.g(responseFields[4]) { reader -> Status.read(reader) }
        val addressPlatformData = reader.g(responseFields[5]) { reader ->
          AddressPlatformData.read(reader) }
        val price = reader.h(responseFields[6])
        val dueDate = reader.h(responseFields[7])
        val country = reader.h(responseFields[8])
        val state = reader.h(responseFields[9])
        val comment = reader.h(responseFields[10])
        val street = reader.h(responseFields[11])
        val lga = reader.h(responseFields[12])
        val organisationId = reader.e(responseFields[13])
        val lgaId = reader.e(responseFields[14])
        val longitude = reader.h(responseFields[15])
        val lattitude = reader.h(responseFields[16])
        val completedAt = reader.h(responseFields[17])
        val createdAt = reader.h(responseFields[18])
        val assignedAt = reader.h(responseFields[19])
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
   * Root of the reply, holding a single required object.
   */
  class Data(
    val fetchAgentAddressVerificationById: FetchAgentAddressVerificationById
  ) : m_2.b_2 {
    override fun marshaller(): k_2 {
      return object : k_2 {
        override fun a(writer: a2.m_2) {
          writer.b(responseFields[0], fetchAgentAddressVerificationById.marshaller())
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
       * The argument map binds this field's request argument to the query variable named request.
       * It must match the key written by variables.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.g.e(
          "fetchAgentAddressVerificationById",
          "fetchAgentAddressVerificationById",
          mapOf("request" to mapOf("kind" to "Variable", "variableName" to "request")),
          false,
          null
        )
      )

      /**
       * The !! turns a null result into a NullPointerException rather than a Data with no record.
       */
      fun read(reader: l_2): Data {
        val fetchAgentAddressVerificationById =
                reader.g(responseFields[0]) { reader ->
                    FetchAgentAddressVerificationById.read(reader) }!!
        return Data(
          fetchAgentAddressVerificationById
        )
      }
    }
  }

  companion object {
    /**
     * Returned by b(). It is a fixed constant and is not derived from QUERY_DOCUMENT at run time.
     */
    const val OPERATION_ID: String =
            "a818c6686be9be85bc554cd302d7474b909c50ea11a58432c41586c12499be85"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    private val QUERY_DOCUMENT: String = h_2.a(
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
     * Returned by name(). It matches the operation name written inside QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "FetchAgentAddressVerificationByIdQuery"
    }
  }
}
