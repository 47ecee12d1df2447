package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.AgentAddressRequestInput
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
/**
 * Each execution sends a single input variable, request. The response is parsed into Data and the
 * nested types below, whose nullability follows the optional flags in each RESPONSE_FIELDS array.
 */
data class FetchAgentAddressQuery(
  val request: AgentAddressRequestInput
) : Query<FetchAgentAddressQuery.Data, FetchAgentAddressQuery.Data, Operation.Variables>, OperationDefaults<FetchAgentAddressQuery.Data, FetchAgentAddressQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "request" key must equal the $request variable name in the query document. Any other key
    // leaves the required variable unset.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["request"] = this@FetchAgentAddressQuery.request
    }

    // The request is written as a nested input object through its own marshaller, not as a scalar.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("request", this@FetchAgentAddressQuery.request.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so it is passed through unchanged, and null
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a mapper that parses a full Data from the response root.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * This is the root of the response. It holds one non-null object whose addresses list may be
   * null.
   */
  data class Data(
    val fetchAgentAddressVerifications: FetchAgentAddressVerifications
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.fetchAgentAddressVerifications.marshaller())
    }

    companion object {
      /**
       * The argument map marks "request" as a Variable, so its value is taken from the operation
       * variables under the same name. That name must match the key written in valueMap() and
       * $request in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("fetchAgentAddressVerifications", "fetchAgentAddressVerifications",
              mapOf<String, Any>("request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "request")), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // fetchAgentAddressVerifications is declared non-optional, so a null or missing object
        // throws here rather than producing a Data with an empty field.
        val fetchAgentAddressVerifications = readObject<FetchAgentAddressVerifications>(RESPONSE_FIELDS[0]) { reader ->
          FetchAgentAddressVerifications(reader)
        }!!
        Data(fetchAgentAddressVerifications)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Its addresses list is nullable, but when the list is present, every element must be a non-null
   * Address.
   */
  data class FetchAgentAddressVerifications(
    val __typename: String,
    val addresses: List<Address>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FetchAgentAddressVerifications.__typename)
      // A null addresses list is handed to writeList as null. The lambda's null check only guards
      // the element loop.
      writer.writeList(RESPONSE_FIELDS[1], this@FetchAgentAddressVerifications.addresses) {
          value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("addresses", "addresses", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): FetchAgentAddressVerifications = reader.run {
        // The !! mirrors optional=false in RESPONSE_FIELDS[0]. If the server omits __typename,
        // parsing fails with a NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The list itself may be absent and stays null, but a null element inside a present list
        // makes it!! throw a NullPointerException.
        val addresses = readList<Address>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Address> { reader ->
            Address(reader)
          }
        }?.map { it!! }
        FetchAgentAddressVerifications(__typename, addresses)
      }

      fun Mapper(): ResponseFieldMapper<FetchAgentAddressVerifications> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The only required fields are __typename, id and formattedAddress. Everything else tolerates
   * null, including the nested applicant, status and business objects.
   */
  data class Address(
    val __typename: String,
    val id: Double,
    val formattedAddress: String,
    val applicant: Applicant?,
    val assignedAt: String?,
    val completedAt: String?,
    val createdAt: String?,
    val status: Status?,
    val dueDate: String?,
    val requestedAt: String?,
    val slaHour: Double?,
    val price: String?,
    val business: Business?,
    val businessArea: String?,
    val businessPhotos: List<String>?,
    val businessNameFound: String?,
    val canContactPoc: Boolean?,
    val isBusiness: Boolean?,
    val isLate: Boolean?,
    val lga: String?,
    val state: String?,
    val comment: String?,
    val lattitude: String?,
    val longitude: String?
  ) {
    /**
     * Writes run in RESPONSE_FIELDS index order. Nullable values are passed through as null rather
     * than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Address.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@Address.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Address.formattedAddress)
      writer.writeObject(RESPONSE_FIELDS[3], this@Address.applicant?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Address.assignedAt)
      writer.writeString(RESPONSE_FIELDS[5], this@Address.completedAt)
      writer.writeString(RESPONSE_FIELDS[6], this@Address.createdAt)
      writer.writeObject(RESPONSE_FIELDS[7], this@Address.status?.marshaller())
      writer.writeString(RESPONSE_FIELDS[8], this@Address.dueDate)
      writer.writeString(RESPONSE_FIELDS[9], this@Address.requestedAt)
      // slaHour is nullable, so null is written as an explicit null rather than 0.0.
      writer.writeDouble(RESPONSE_FIELDS[10], this@Address.slaHour)
      writer.writeString(RESPONSE_FIELDS[11], this@Address.price)
      writer.writeObject(RESPONSE_FIELDS[12], this@Address.business?.marshaller())
      writer.writeString(RESPONSE_FIELDS[13], this@Address.businessArea)
      // Each photo is written as a bare string element. A null list skips the loop.
      writer.writeList(RESPONSE_FIELDS[14], this@Address.businessPhotos) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      writer.writeString(RESPONSE_FIELDS[15], this@Address.businessNameFound)
      writer.writeBoolean(RESPONSE_FIELDS[16], this@Address.canContactPoc)
      writer.writeBoolean(RESPONSE_FIELDS[17], this@Address.isBusiness)
      writer.writeBoolean(RESPONSE_FIELDS[18], this@Address.isLate)
      writer.writeString(RESPONSE_FIELDS[19], this@Address.lga)
      writer.writeString(RESPONSE_FIELDS[20], this@Address.state)
      writer.writeString(RESPONSE_FIELDS[21], this@Address.comment)
      writer.writeString(RESPONSE_FIELDS[22], this@Address.lattitude)
      writer.writeString(RESPONSE_FIELDS[23], this@Address.longitude)
    }

    companion object {
      /**
       * Every index here is shared with marshaller() and invoke() below: index 7 is "status" in
       * all three, for example. Inserting, removing or reordering an entry shifts every later
       * index, so all three lists must change together.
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
          ResponseField.forString("dueDate", "dueDate", null, true, null),
          ResponseField.forString("requestedAt", "requestedAt", null, true, null),
          ResponseField.forDouble("slaHour", "slaHour", null, true, null),
          ResponseField.forString("price", "price", null, true, null),
          ResponseField.forObject("business", "business", null, true, null),
          ResponseField.forString("businessArea", "businessArea", null, true, null),
          ResponseField.forList("businessPhotos", "businessPhotos", null, true, null),
          ResponseField.forString("businessNameFound", "businessNameFound", null, true, null),
          ResponseField.forBoolean("canContactPoc", "canContactPoc", null, true, null),
          ResponseField.forBoolean("isBusiness", "isBusiness", null, true, null),
          ResponseField.forBoolean("isLate", "isLate", null, true, null),
          ResponseField.forString("lga", "lga", null, true, null),
          ResponseField.forString("state", "state", null, true, null),
          ResponseField.forString("comment", "comment", null, true, null),
          ResponseField.forString("lattitude", "lattitude", null, true, null),
          ResponseField.forString("longitude", "longitude", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Address = reader.run {
        // Only __typename, id and formattedAddress are required. Every other Address field is read
        // without !!, so a null value is kept as null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // id is read as a Double, so a JSON value of 42 arrives as 42.0. Any code that needs an
        // integer key must convert it.
        val id = readDouble(RESPONSE_FIELDS[1])!!
        val formattedAddress = readString(RESPONSE_FIELDS[2])!!
        val applicant = readObject<Applicant>(RESPONSE_FIELDS[3]) { reader ->
          Applicant(reader)
        }
        val assignedAt = readString(RESPONSE_FIELDS[4])
        val completedAt = readString(RESPONSE_FIELDS[5])
        val createdAt = readString(RESPONSE_FIELDS[6])
        val status = readObject<Status>(RESPONSE_FIELDS[7]) { reader ->
          Status(reader)
        }
        val dueDate = readString(RESPONSE_FIELDS[8])
        val requestedAt = readString(RESPONSE_FIELDS[9])
        val slaHour = readDouble(RESPONSE_FIELDS[10])
        val price = readString(RESPONSE_FIELDS[11])
        val business = readObject<Business>(RESPONSE_FIELDS[12]) { reader ->
          Business(reader)
        }
        val businessArea = readString(RESPONSE_FIELDS[13])
        // As with addresses, a missing businessPhotos gives null, while a null entry inside the
        // list throws.
        val businessPhotos = readList<String>(RESPONSE_FIELDS[14]) { reader ->
          reader.readString()
        }?.map { it!! }
        val businessNameFound = readString(RESPONSE_FIELDS[15])
        val canContactPoc = readBoolean(RESPONSE_FIELDS[16])
        val isBusiness = readBoolean(RESPONSE_FIELDS[17])
        val isLate = readBoolean(RESPONSE_FIELDS[18])
        val lga = readString(RESPONSE_FIELDS[19])
        val state = readString(RESPONSE_FIELDS[20])
        val comment = readString(RESPONSE_FIELDS[21])
        val lattitude = readString(RESPONSE_FIELDS[22])
        val longitude = readString(RESPONSE_FIELDS[23])
        Address(__typename, id, formattedAddress, applicant, assignedAt,
            completedAt, createdAt, status, dueDate, requestedAt,
            slaHour, price, business, businessArea, businessPhotos,
            businessNameFound, canContactPoc, isBusiness, isLate, lga,
            state, comment, lattitude, longitude)
      }

      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * firstname and lastname are required. phone, gender and email may be null.
   */
  data class Applicant(
    val __typename: String,
    val firstname: String,
    val lastname: String,
    val phone: String?,
    val gender: String?,
    val email: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Applicant.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Applicant.firstname)
      writer.writeString(RESPONSE_FIELDS[2], this@Applicant.lastname)
      writer.writeString(RESPONSE_FIELDS[3], this@Applicant.phone)
      writer.writeString(RESPONSE_FIELDS[4], this@Applicant.gender)
      writer.writeString(RESPONSE_FIELDS[5], this@Applicant.email)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firstname", "firstname", null, false, null),
          ResponseField.forString("lastname", "lastname", null, false, null),
          ResponseField.forString("phone", "phone", null, true, null),
          ResponseField.forString("gender", "gender", null, true, null),
          ResponseField.forString("email", "email", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Applicant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val firstname = readString(RESPONSE_FIELDS[1])!!
        val lastname = readString(RESPONSE_FIELDS[2])!!
        val phone = readString(RESPONSE_FIELDS[3])
        val gender = readString(RESPONSE_FIELDS[4])
        val email = readString(RESPONSE_FIELDS[5])
        Applicant(__typename, firstname, lastname, phone, gender, email)
      }

      fun Mapper(): ResponseFieldMapper<Applicant> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * When a Status object is present, both its fields must be non-null, or parsing throws.
   */
  data class Status(
    val __typename: String,
    val status: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Status.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Status.status)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Status = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readString(RESPONSE_FIELDS[1])!!
        Status(__typename, status)
      }

      fun Mapper(): ResponseFieldMapper<Status> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Only __typename is required here. name, type and rcNumber may each be null.
   */
  data class Business(
    val __typename: String,
    val name: String?,
    val type: String?,
    val rcNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Business.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Business.name)
      writer.writeString(RESPONSE_FIELDS[2], this@Business.type)
      writer.writeString(RESPONSE_FIELDS[3], this@Business.rcNumber)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("rcNumber", "rcNumber", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Business = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val type = readString(RESPONSE_FIELDS[2])
        val rcNumber = readString(RESPONSE_FIELDS[3])
        Business(__typename, name, type, rcNumber)
      }

      fun Mapper(): ResponseFieldMapper<Business> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * This id must stay paired with QUERY_DOCUMENT, so edit both together. When auto-persisted
     * queries are on, composeRequestBody can send the id instead of the full document.
     */
    const val OPERATION_ID: String =
        "0ae0ee5542e4635357278938136431aa7f0c1771eee0161f134c5c21b968b28c"

    /**
     * The fields selected here must match, name for name, the RESPONSE_FIELDS entries of each
     * nested type, including spellings such as "lattitude". A field renamed on one side only is
     * read as absent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchAgentAddressQuery(\$request: AgentAddressRequestInput!) {\n  fetchAgentAddressVerifications(request: \$request) {\n    __typename\n    addresses {\n      __typename\n      id\n      formattedAddress\n      applicant {\n        __typename\n        firstname\n        lastname\n        phone\n        gender\n        email\n      }\n      assignedAt\n      completedAt\n      createdAt\n      status {\n        __typename\n        status\n      }\n      dueDate\n      requestedAt\n      slaHour\n      price\n      business {\n        __typename\n        name\n        type\n        rcNumber\n      }\n      businessArea\n      businessPhotos\n      businessNameFound\n      canContactPoc\n      isBusiness\n      isLate\n      lga\n      state\n      comment\n      lattitude\n      longitude\n    }\n  }\n}")

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAgentAddressQuery"
    }
  }
}
