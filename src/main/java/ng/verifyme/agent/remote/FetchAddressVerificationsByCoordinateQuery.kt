/*
 * Defines a GraphQL query that sends one AgentAddressByCoordinateRequestInput as the variable
 * request and describes the nested response: a list of addresses, each with its applicant, status
 * and business. Each nested class pairs a positional RESPONSE_FIELDS table with a companion read
 * that builds the object from a ResponseReader, and with a marshaller that writes it back in the
 * same order, so both sides index the table by position. Data.read sits at the top of the tree: it
 * reads the root object, which reads its address list, and each address reads its three nested
 * objects. Non-optional fields are unwrapped with !!, so a null from the server for any of them
 * throws a NullPointerException during parsing. Equality and hashing of the response classes cover
 * every field, while the query itself compares only by its request.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.AgentAddressByCoordinateRequestInput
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
 * Holds the single request input; the variables object below captures it, and it is the only state
 * that equality and hashing look at, so two queries built from equal inputs compare equal.
 */
class FetchAddressVerificationsByCoordinateQuery(
  val request: AgentAddressByCoordinateRequestInput
) : Query<FetchAddressVerificationsByCoordinateQuery.Data, FetchAddressVerificationsByCoordinateQuery.Data, Operation.Variables>, OperationDefaults<FetchAddressVerificationsByCoordinateQuery.Data, FetchAddressVerificationsByCoordinateQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion, which does not depend on the request value.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Supplies the mapper Apollo uses to turn the response into Data; a new mapper instance is
   * created on every call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = FetchAddressVerificationsByCoordinateQueryDataMapper()

  /**
   * Returns the minified document that the companion builds once, so every instance shares the
   * same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same variables object each time; its contents are read from request only when
   * marshaller or valueMap is called.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped type in the Query signature, so the parsed data is
   * passed through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates body building to Apollo's OperationRequestBodyComposer and hands it this operation,
   * so the name, document, id and variables it writes come from the overrides in this class; the
   * flags and scalar adapters are passed through unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun toString(): String = "FetchAddressVerificationsByCoordinateQuery(request=$request)"

  /**
   * Equality rests on request alone, which keeps it consistent with hashCode below; the type check
   * makes null or any other class unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FetchAddressVerificationsByCoordinateQuery) {
      return false
    }
    val query = other
    if (request != query.request) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = request.hashCode()

  /**
   * Root of the parsed response; its one field is non-null, so a Data always carries a
   * FetchAddressVerificationsByCoordinate.
   */
  class Data(
    val fetchAddressVerificationsByCoordinate: FetchAddressVerificationsByCoordinate
  ) : Operation.Data {
    // Writes the root object under RESPONSE_FIELDS[0] by nesting the child's own marshaller, so
    // serializing Data walks the whole tree in the same shape that read builds.
    override fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], fetchAddressVerificationsByCoordinate.marshaller())
        }
      }
    }

    // The string includes the whole nested tree, because each child's toString is interpolated in
    // turn.
    override fun toString(): String =
        "Data(fetchAddressVerificationsByCoordinate=$fetchAddressVerificationsByCoordinate)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val data = other
      if (fetchAddressVerificationsByCoordinate != data.fetchAddressVerificationsByCoordinate) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = fetchAddressVerificationsByCoordinate.hashCode()

    companion object {
      // The root field takes one argument, request, whose value refers to the operation variable
      // of the same name rather than to a literal; that variable is supplied by valueMap and the
      // variables marshaller. The false flag marks the field as non-optional.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "fetchAddressVerificationsByCoordinate", "fetchAddressVerificationsByCoordinate",
          mapOf("request" to mapOf(
          "kind" to "Variable", "variableName" to "request")), false, null)
      )

      // Reads the root object and passes its sub-reader to the nested read; the !! turns a null or
      // missing root into a NullPointerException instead of a Data with a null field.
      fun read(reader: ResponseReader): Data {
        val fetchaddressverificationsbycoordinate =
            reader.readObject(RESPONSE_FIELDS[0]) {
              FetchAddressVerificationsByCoordinate.read(it) }!!

        return Data(fetchaddressverificationsbycoordinate)
      }
    }
  }

  /**
   * Holds the address list; the list itself may be null, but every element in it is a non-null
   * Address.
   */
  class FetchAddressVerificationsByCoordinate(
    val __typename: String,
    val addresses: List<Address>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Writes each address through its own marshaller inside the list writer; the value?.
          // guard skips the loop when addresses is null.
          writer.writeList(RESPONSE_FIELDS[1], addresses) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
        }
      }
    }

    override fun toString(): String =
        "FetchAddressVerificationsByCoordinate(__typename=$__typename, addresses=$addresses)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is FetchAddressVerificationsByCoordinate) {
        return false
      }
      val coordinate = other
      if (__typename != coordinate.__typename) {
        return false
      }
      if (addresses != coordinate.addresses) {
        return false
      }
      return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, and a null list adds 0. For example, if
     * __typename hashed to 2 and the list to 5, the result is 31 * 2 + 5 = 67; large values wrap
     * around in Int arithmetic.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (addresses?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The index order here is the contract shared by read and marshaller: index 0 is the
       * typename and index 1 the list, and the list field is marked optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("addresses", "addresses", null, true, null))

      fun read(reader: ResponseReader): FetchAddressVerificationsByCoordinate {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object and parsed by Address.read. A null list stays null,
        // while a null element inside a present list fails at it!! with a NullPointerException.
        val addresses = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject {
            Address.read(it)
          }
        }?.map { it!! }
        return FetchAddressVerificationsByCoordinate(typename, addresses)
      }
    }
  }

  /**
   * One address verification as returned by the server. Only __typename, id and formattedAddress
   * are non-null; every other field, including the nested applicant, status and business, may be
   * absent.
   */
  class Address(
    val __typename: String,
    val id: Double,
    val formattedAddress: String,
    val applicant: Applicant?,
    val assignedAt: String?,
    val completedAt: String?,
    val createdAt: String?,
    val status: Status?,
    val business: Business?,
    val dueDate: String?,
    val requestedAt: String?,
    val slaHour: Double?,
    val isBusiness: Boolean?,
    val isLate: Boolean?,
    val businessArea: String?,
    val businessPhotos: List<String>?,
    val businessNameFound: String?,
    val canContactPoc: Boolean?,
    val price: String?,
    val lga: String?,
    val state: String?,
    val lattitude: String?,
    val longitude: String?
  ) {
    /**
     * Writes all 23 fields in the same index order as RESPONSE_FIELDS. Nested objects go through
     * their own marshallers, and the safe calls pass null to the writer when a nested object is
     * missing.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeDouble(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], formattedAddress)
          writer.writeObject(RESPONSE_FIELDS[3], applicant?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], assignedAt)
          writer.writeString(RESPONSE_FIELDS[5], completedAt)
          writer.writeString(RESPONSE_FIELDS[6], createdAt)
          writer.writeObject(RESPONSE_FIELDS[7], status?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[8], business?.marshaller())
          writer.writeString(RESPONSE_FIELDS[9], dueDate)
          writer.writeString(RESPONSE_FIELDS[10], requestedAt)
          writer.writeDouble(RESPONSE_FIELDS[11], slaHour)
          writer.writeBoolean(RESPONSE_FIELDS[12], isBusiness)
          writer.writeBoolean(RESPONSE_FIELDS[13], isLate)
          writer.writeString(RESPONSE_FIELDS[14], businessArea)
          // businessPhotos is a list of plain strings, so each element is written directly with
          // writeString rather than through a nested marshaller.
          writer.writeList(RESPONSE_FIELDS[15], businessPhotos) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeString(value)
            }
          }
          writer.writeString(RESPONSE_FIELDS[16], businessNameFound)
          writer.writeBoolean(RESPONSE_FIELDS[17], canContactPoc)
          writer.writeString(RESPONSE_FIELDS[18], price)
          writer.writeString(RESPONSE_FIELDS[19], lga)
          writer.writeString(RESPONSE_FIELDS[20], state)
          writer.writeString(RESPONSE_FIELDS[21], lattitude)
          writer.writeString(RESPONSE_FIELDS[22], longitude)
        }
      }
    }

    override fun toString(): String =
        "Address(__typename=$__typename, id=$id, formattedAddress=$formattedAddress, applicant=$applicant, assignedAt=$assignedAt, completedAt=$completedAt, createdAt=$createdAt, status=$status, business=$business, dueDate=$dueDate, requestedAt=$requestedAt, slaHour=$slaHour, isBusiness=$isBusiness, isLate=$isLate, businessArea=$businessArea, businessPhotos=$businessPhotos, businessNameFound=$businessNameFound, canContactPoc=$canContactPoc, price=$price, lga=$lga, state=$state, lattitude=$lattitude, longitude=$longitude)"

    /**
     * Compares all 23 properties in declaration order and returns false at the first difference;
     * nested objects compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Address) {
        return false
      }
      val address = other
      if (__typename != address.__typename) {
        return false
      }
      if (id != address.id) {
        return false
      }
      if (formattedAddress != address.formattedAddress) {
        return false
      }
      if (applicant != address.applicant) {
        return false
      }
      if (assignedAt != address.assignedAt) {
        return false
      }
      if (completedAt != address.completedAt) {
        return false
      }
      if (createdAt != address.createdAt) {
        return false
      }
      if (status != address.status) {
        return false
      }
      if (business != address.business) {
        return false
      }
      if (dueDate != address.dueDate) {
        return false
      }
      if (requestedAt != address.requestedAt) {
        return false
      }
      if (slaHour != address.slaHour) {
        return false
      }
      if (isBusiness != address.isBusiness) {
        return false
      }
      if (isLate != address.isLate) {
        return false
      }
      if (businessArea != address.businessArea) {
        return false
      }
      if (businessPhotos != address.businessPhotos) {
        return false
      }
      if (businessNameFound != address.businessNameFound) {
        return false
      }
      if (canContactPoc != address.canContactPoc) {
        return false
      }
      if (price != address.price) {
        return false
      }
      if (lga != address.lga) {
        return false
      }
      if (state != address.state) {
        return false
      }
      if (lattitude != address.lattitude) {
        return false
      }
      if (longitude != address.longitude) {
        return false
      }
      return true
    }

    /**
     * Folds all 23 properties into one hash in the same order that equals checks them, multiplying
     * by 31 at each step. A null property adds 0 but still multiplies the earlier terms by 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + formattedAddress.hashCode()
      result = 31 * result + (applicant?.hashCode() ?: 0)
      result = 31 * result + (assignedAt?.hashCode() ?: 0)
      result = 31 * result + (completedAt?.hashCode() ?: 0)
      result = 31 * result + (createdAt?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (business?.hashCode() ?: 0)
      result = 31 * result + (dueDate?.hashCode() ?: 0)
      result = 31 * result + (requestedAt?.hashCode() ?: 0)
      result = 31 * result + (slaHour?.hashCode() ?: 0)
      result = 31 * result + (isBusiness?.hashCode() ?: 0)
      result = 31 * result + (isLate?.hashCode() ?: 0)
      result = 31 * result + (businessArea?.hashCode() ?: 0)
      result = 31 * result + (businessPhotos?.hashCode() ?: 0)
      result = 31 * result + (businessNameFound?.hashCode() ?: 0)
      result = 31 * result + (canContactPoc?.hashCode() ?: 0)
      result = 31 * result + (price?.hashCode() ?: 0)
      result = 31 * result + (lga?.hashCode() ?: 0)
      result = 31 * result + (state?.hashCode() ?: 0)
      result = 31 * result + (lattitude?.hashCode() ?: 0)
      result = 31 * result + (longitude?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The 23 entries must stay in the same order as the indexes used in read and marshaller, and
       * their response names must match the selection in QUERY_DOCUMENT, including the spelling
       * lattitude. Only the first three are non-optional; the other twenty are optional, matching
       * the nullable constructor parameters.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("id", "id", null, false, null),
          ResponseField.forString("formattedAddress", "formattedAddress", null, false, null),
          ResponseField.forObject("applicant", "applicant", null, true, null),
          ResponseField.forString("assignedAt", "assignedAt", null, true, null),
          ResponseField.forString("completedAt", "completedAt", null, true, null),
          ResponseField.forString("createdAt", "createdAt", null, true, null),
          ResponseField.forObject("status", "status", null, true, null),
          ResponseField.forObject("business", "business", null, true, null),
          ResponseField.forString("dueDate", "dueDate", null, true, null),
          ResponseField.forString("requestedAt", "requestedAt", null, true, null),
          ResponseField.forDouble("slaHour", "slaHour", null, true, null),
          ResponseField.forBoolean("isBusiness", "isBusiness", null, true, null),
          ResponseField.forBoolean("isLate", "isLate", null, true, null),
          ResponseField.forString("businessArea", "businessArea", null, true, null),
          ResponseField.forList("businessPhotos", "businessPhotos", null, true, null),
          ResponseField.forString("businessNameFound", "businessNameFound", null, true, null),
          ResponseField.forBoolean("canContactPoc", "canContactPoc", null, true, null),
          ResponseField.forString("price", "price", null, true, null),
          ResponseField.forString("lga", "lga", null, true, null),
          ResponseField.forString("state", "state", null, true, null),
          ResponseField.forString("lattitude", "lattitude", null, true, null),
          ResponseField.forString("longitude", "longitude", null, true, null))

      /**
       * Reads the fields in index order and passes them to the constructor by position, so any
       * reordering has to be made in the array, here, and in the constructor call together.
       */
      fun read(reader: ResponseReader): Address {
        // The three required fields are unwrapped with !!; a response that lacks any of them
        // throws a NullPointerException and no Address is built.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readDouble(RESPONSE_FIELDS[1])!!
        val formattedaddress = reader.readString(RESPONSE_FIELDS[2])!!
        // Nested objects are parsed only when present: readObject returns null for an absent
        // applicant, status or business, and the property stays null.
        val applicant = reader.readObject(RESPONSE_FIELDS[3]) {
          Applicant.read(it)
        }
        val assignedat = reader.readString(RESPONSE_FIELDS[4])
        val completedat = reader.readString(RESPONSE_FIELDS[5])
        val createdat = reader.readString(RESPONSE_FIELDS[6])
        val status = reader.readObject(RESPONSE_FIELDS[7]) {
          Status.read(it)
        }
        val business = reader.readObject(RESPONSE_FIELDS[8]) {
          Business.read(it)
        }
        val dueDate = reader.readString(RESPONSE_FIELDS[9])
        val requestedat = reader.readString(RESPONSE_FIELDS[10])
        val slahour = reader.readDouble(RESPONSE_FIELDS[11])
        val isbusiness = reader.readBoolean(RESPONSE_FIELDS[12])
        val islate = reader.readBoolean(RESPONSE_FIELDS[13])
        val businessarea = reader.readString(RESPONSE_FIELDS[14])
        // A missing photo list stays null. A present list has every entry unwrapped with !!, so a
        // list such as ["a", null] throws rather than yielding a shorter list.
        val businessphotos = reader.readList(RESPONSE_FIELDS[15]) { listItemReader ->
          listItemReader.readString()
        }?.map { it!! }
        val businessnamefound = reader.readString(RESPONSE_FIELDS[16])
        val cancontactpoc = reader.readBoolean(RESPONSE_FIELDS[17])
        val price = reader.readString(RESPONSE_FIELDS[18])
        val lga = reader.readString(RESPONSE_FIELDS[19])
        val state = reader.readString(RESPONSE_FIELDS[20])
        val lattitude = reader.readString(RESPONSE_FIELDS[21])
        val longitude = reader.readString(RESPONSE_FIELDS[22])
        return Address(typename, id, formattedaddress, applicant, assignedat, completedat,
            createdat, status, business, dueDate, requestedat, slahour, isbusiness, islate,
            businessarea, businessphotos, businessnamefound, cancontactpoc, price, lga, state,
            lattitude, longitude)
      }
    }
  }

  /**
   * The person attached to an address; first and last name are required, and phone, gender and
   * email may be null.
   */
  class Applicant(
    val __typename: String,
    val firstname: String,
    val lastname: String,
    val phone: String?,
    val gender: String?,
    val email: String?
  ) {
    /**
     * Writes the six fields in RESPONSE_FIELDS order, passing the nullable ones to the writer as
     * they are.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], firstname)
          writer.writeString(RESPONSE_FIELDS[2], lastname)
          writer.writeString(RESPONSE_FIELDS[3], phone)
          writer.writeString(RESPONSE_FIELDS[4], gender)
          writer.writeString(RESPONSE_FIELDS[5], email)
        }
      }
    }

    override fun toString(): String =
        "Applicant(__typename=$__typename, firstname=$firstname, lastname=$lastname, phone=$phone, gender=$gender, email=$email)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Applicant) {
        return false
      }
      val applicant = other
      if (__typename != applicant.__typename) {
        return false
      }
      if (firstname != applicant.firstname) {
        return false
      }
      if (lastname != applicant.lastname) {
        return false
      }
      if (phone != applicant.phone) {
        return false
      }
      if (gender != applicant.gender) {
        return false
      }
      if (email != applicant.email) {
        return false
      }
      return true
    }

    /**
     * Uses the same 31-based folding as the other hashes, starting from __typename; each null
     * contact field adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + firstname.hashCode()
      result = 31 * result + lastname.hashCode()
      result = 31 * result + (phone?.hashCode() ?: 0)
      result = 31 * result + (gender?.hashCode() ?: 0)
      result = 31 * result + (email?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The first three entries are non-optional and are the ones read with !! below; indexes 3 to
       * 5 are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firstname", "firstname", null, false, null),
          ResponseField.forString("lastname", "lastname", null, false, null),
          ResponseField.forString("phone", "phone", null, true, null),
          ResponseField.forString("gender", "gender", null, true, null),
          ResponseField.forString("email", "email", null, true, null))

      /**
       * Reads the six fields in index order. A null typename, firstname or lastname throws a
       * NullPointerException, while absent contact details become null.
       */
      fun read(reader: ResponseReader): Applicant {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val firstname = reader.readString(RESPONSE_FIELDS[1])!!
        val lastname = reader.readString(RESPONSE_FIELDS[2])!!
        val phone = reader.readString(RESPONSE_FIELDS[3])
        val gender = reader.readString(RESPONSE_FIELDS[4])
        val email = reader.readString(RESPONSE_FIELDS[5])
        return Applicant(typename, firstname, lastname, phone, gender, email)
      }
    }
  }

  /**
   * Wraps the status text of an address in a small object with two required strings.
   */
  class Status(
    val __typename: String,
    val status: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], status)
        }
      }
    }

    override fun toString(): String = "Status(__typename=$__typename, status=$status)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Status) {
        return false
      }
      val status = other
      if (__typename != status.__typename) {
        return false
      }
      // this.status is needed because the local val status shadows the property; the bare name
      // would refer to the other Status object, not to this object's string.
      if (this.status != status.status) {
        return false
      }
      return true
    }

    /**
     * A worked example of the 31-based combination: if __typename hashed to 3 and status to 4, the
     * result would be 31 * 3 + 4 = 97.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null))

      /**
       * Both fields are required, so a null for either one throws a NullPointerException while
       * reading.
       */
      fun read(reader: ResponseReader): Status {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        return Status(typename, status)
      }
    }
  }

  /**
   * Company details for an address; only __typename is required, and name, type and rcNumber may
   * each be null.
   */
  class Business(
    val __typename: String,
    val name: String?,
    val type: String?,
    val rcNumber: String?
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS order; the three optional strings are written as
     * they are, null included.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
          writer.writeString(RESPONSE_FIELDS[2], type)
          writer.writeString(RESPONSE_FIELDS[3], rcNumber)
        }
      }
    }

    override fun toString(): String =
        "Business(__typename=$__typename, name=$name, type=$type, rcNumber=$rcNumber)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Business) {
        return false
      }
      val business = other
      if (__typename != business.__typename) {
        return false
      }
      if (name != business.name) {
        return false
      }
      if (type != business.type) {
        return false
      }
      if (rcNumber != business.rcNumber) {
        return false
      }
      return true
    }

    /**
     * A business whose three optional fields are all null hashes as __typename.hashCode()
     * multiplied by 31 three times, since each null step adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (rcNumber?.hashCode() ?: 0)
      return result
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("rcNumber", "rcNumber", null, true, null))

      /**
       * Only the typename is unwrapped with !!; the other three strings are passed on as read,
       * whether null or not.
       */
      fun read(reader: ResponseReader): Business {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val type = reader.readString(RESPONSE_FIELDS[2])
        val rcnumber = reader.readString(RESPONSE_FIELDS[3])
        return Business(typename, name, type, rcnumber)
      }
    }
  }

  companion object {
    /**
     * Returned verbatim by operationId(); it is a fixed value and does not change with the
     * request.
     */
    const val OPERATION_ID: String =
        ("bb385c4cfb276a1c73ddab9b22377ada48bd5606773c4fbf11c7259a588bc3e9")

    // Minified GraphQL document sent with the request.
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query FetchAddressVerificationsByCoordinateQuery(${'$'}request: AgentAddressByCoordinateRequestInput!) {
        |  fetchAddressVerificationsByCoordinate(request: ${'$'}request) {
        |    __typename
        |    addresses {
        |      __typename
        |      id
        |      formattedAddress
        |      applicant {
        |        __typename
        |        firstname
        |        lastname
        |        phone
        |        gender
        |        email
        |      }
        |      assignedAt
        |      completedAt
        |      createdAt
        |      status {
        |        __typename
        |        status
        |      }
        |      business {
        |        __typename
        |        name
        |        type
        |        rcNumber
        |      }
        |      dueDate
        |      requestedAt
        |      slaHour
        |      isBusiness
        |      isLate
        |      businessArea
        |      businessPhotos
        |      businessNameFound
        |      canContactPoc
        |      price
        |      lga
        |      state
        |      lattitude
        |      longitude
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Returned by name(); the string matches the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAddressVerificationsByCoordinateQuery"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the single input object under the key request using the input's own marshaller,
    // matching the non-null request variable that QUERY_DOCUMENT declares.
    override fun marshaller(): InputFieldMarshaller {
      val inputMarshallerCompanion: InputFieldMarshaller.Companion = InputFieldMarshaller.Companion
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeObject("request", request.marshaller())
        }
      }
    }

    // Builds a new map on every call that holds only the request entry, so a caller that changes
    // the returned map does not affect later calls.
    override fun valueMap(): Map<String, Any> {
      val builder = mutableMapOf<String, Any>()
      builder["request"] = request
      return builder
    }
  }
}
