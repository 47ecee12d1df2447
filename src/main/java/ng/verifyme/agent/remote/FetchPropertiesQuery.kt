/*
 * Describes one GraphQL query, FetchProperties, which sends a single PropertyFetchInput variable
 * and reads back one page of properties, each with nested location, contact, photo and
 * basic-details objects. The outer class supplies the variables, the query text, its fixed id and
 * its name, plus a mapper that starts parsing at Data. Each nested data class pairs a
 * RESPONSE_FIELDS table with a read function that builds the object from a ResponseReader, and
 * with a marshaller that writes it back in the same field order. Parsing descends from Data to
 * FetchProperties, then to a list of Data1, and each Data1 reads its four optional child objects.
 * Fields marked non-null in a table are forced with !!, so a missing value throws rather than
 * yielding a partial object.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import ng.verifyme.agent.remote.type.PropertyFetchInput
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
 * request is the only constructor value. Because variables and the companion constants sit outside
 * the primary constructor, equals, hashCode and copy consider only this input.
 */
data class FetchPropertiesQuery(
    val request: PropertyFetchInput) : Query<FetchPropertiesQuery.Data, FetchPropertiesQuery.Data, Operation.Variables>, OperationDefaults<FetchPropertiesQuery.Data, FetchPropertiesQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "request" must match the variableName in the fetchProperties field arguments,
    // because that argument refers to the variable by this same name.
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on every call, so changing a returned map does not affect later calls.
      val result = mutableMapOf<String, Any?>()
      result["request"] = request
      return result
    }

    // Writes request as a nested input object and leaves its inner fields to
    // PropertyFetchInput.marshaller. The name written here and the key used in valueMap must
    // agree.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeObject("request", request.marshaller())
        }
      }
    }
  }

  /**
   * Returns the same object on every call instead of building a new one.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Building the body is left to OperationRequestBodyComposer.a. Both flags and the adapters are passed through unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Entry point for parsing. A new mapper is created on each call, and it starts at the root Data
   * and recurses through the nested read functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  /**
   * Nothing is wrapped, because the data type and the result type are both Data. The parsed value
   * passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  /**
   * The text is minified once in the companion, so this call does no work beyond returning it.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response. Its single field, fetchProperties, is required, so a Data exists only
   * when the server returns that object.
   */
  data class Data(
    val fetchProperties: FetchProperties
  ) : Operation.Data {
    /**
     * Writes the root back through the nested marshallers, in the same shape that read expects.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Index 0 is fetchProperties. The writer receives the child's marshaller, which then
        // writes the paging fields and the list.
        writer.writeObject(RESPONSE_FIELDS[0], fetchProperties.marshaller())
      }
    }

    companion object {
      /**
       * This is the only table that carries arguments. The request argument is given as a Variable
       * reference named "request" rather than a literal, so its value comes from the operation
       * variables when the request is sent. The false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "fetchProperties",
          "fetchProperties",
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

      /**
       * The suppression covers the lambda parameters named reader, which shadow the outer reader.
       * Each lambda receives a reader scoped to the nested object.
       */
      @Suppress("NAME_SHADOWING")
      fun read(reader: ResponseReader): Data {
        // readObject hands the block a reader for the nested object. The !! turns a null
        // fetchProperties into a NullPointerException, so read either returns a complete Data or
        // throws.
        val fetchProperties = reader.readObject<FetchProperties>(RESPONSE_FIELDS[0]) { reader ->
          FetchProperties.read(reader)
        }!!

        return Data(
          fetchProperties = fetchProperties
        )
      }
    }
  }

  /**
   * One page of results. limit and page are read as Double, so a server value of 10 arrives as
   * 10.0. data holds only the items of this page.
   */
  data class FetchProperties(
    val __typename: String,
    val limit: Double,
    val page: Double,
    val `data`: List<Data1>
  ) {
    /**
     * Writes the fields in table order. The list writer calls its block with the data list and
     * writes each item as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], limit)
        writer.writeDouble(RESPONSE_FIELDS[2], page)
        // value is nullable in the block's signature, which is why ?.forEach is used. data itself
        // is non-null here, so every item is written.
        writer.writeList(RESPONSE_FIELDS[3], data) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * All four fields are marked non-null (false), matching the !! reads below. read and marshal
       * share indices 0 to 3, so reordering the table means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("limit", "limit", null, false, null),
        ResponseField.forDouble("page", "page", null, false, null),
        ResponseField.forList("data", "data", null, false, null)
      )

      @Suppress("NAME_SHADOWING")
      fun read(reader: ResponseReader): FetchProperties {
        // Each !! on a scalar turns a missing or null value into an exception instead of a
        // default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val limit = reader.readDouble(RESPONSE_FIELDS[1])!!
        val page = reader.readDouble(RESPONSE_FIELDS[2])!!
        // Each list entry is read as an object through Data1.read. The outer !! rejects a null
        // list, and map { it!! } rejects any null entry, so one null item fails the whole page. An
        // empty list passes and gives an empty data.
        val `data` = reader.readList<Data1>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<Data1> { reader ->
          Data1.read(reader)
        } }!!.map { it!! }

        return FetchProperties(
          __typename = __typename,
          limit = limit,
          page = page,
          `data` = `data`
        )
      }
    }
  }

  /**
   * One property item. Only __typename and id are required. Every other field may be null and
   * stays null rather than being defaulted, so callers must handle each absent value. latitude and
   * longitude appear both here and inside PropertyLocation, and the two pairs are read
   * independently.
   */
  data class Data1(
    val __typename: String,
    val id: Double,
    val isAsset: Boolean?,
    val slaElapse: Double?,
    val price: Double?,
    val isLate: Boolean?,
    val specialPrice: Double?,
    val slaHour: Double?,
    val requestedAt: String?,
    val timeToCompletion: Double?,
    val agentCommission: Double?,
    val agentComment: String?,
    val overrideAgentCommission: Double?,
    val statusId: Double?,
    val longitude: Double?,
    val latitude: Double?,
    val propertyLocation: PropertyLocation?,
    val propertyContactPerson: PropertyContactPerson?,
    val exteriorPhotos: ExteriorPhotos?,
    val propertyBasic: PropertyBasic?
  ) {
    /**
     * Writes the twenty fields in the table's index order. For the four child objects, a null
     * child passes a null marshaller, so the field is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], id)
        writer.writeBoolean(RESPONSE_FIELDS[2], isAsset)
        writer.writeDouble(RESPONSE_FIELDS[3], slaElapse)
        writer.writeDouble(RESPONSE_FIELDS[4], price)
        writer.writeBoolean(RESPONSE_FIELDS[5], isLate)
        writer.writeDouble(RESPONSE_FIELDS[6], specialPrice)
        writer.writeDouble(RESPONSE_FIELDS[7], slaHour)
        writer.writeString(RESPONSE_FIELDS[8], requestedAt)
        writer.writeDouble(RESPONSE_FIELDS[9], timeToCompletion)
        writer.writeDouble(RESPONSE_FIELDS[10], agentCommission)
        writer.writeString(RESPONSE_FIELDS[11], agentComment)
        writer.writeDouble(RESPONSE_FIELDS[12], overrideAgentCommission)
        writer.writeDouble(RESPONSE_FIELDS[13], statusId)
        writer.writeDouble(RESPONSE_FIELDS[14], longitude)
        writer.writeDouble(RESPONSE_FIELDS[15], latitude)
        writer.writeObject(RESPONSE_FIELDS[16], propertyLocation?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[17], propertyContactPerson?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[18], exteriorPhotos?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[19], propertyBasic?.marshaller())
      }
    }

    companion object {
      /**
       * Twenty entries: indices 0 to 15 are scalars and 16 to 19 are child objects, and only
       * indices 0 and 1 are marked non-null. marshal and read address fields by these indices, so
       * inserting a field shifts every later index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("id", "id", null, false, null),
        ResponseField.forBoolean("isAsset", "isAsset", null, true, null),
        ResponseField.forDouble("slaElapse", "slaElapse", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forBoolean("isLate", "isLate", null, true, null),
        ResponseField.forDouble("specialPrice", "specialPrice", null, true, null),
        ResponseField.forDouble("slaHour", "slaHour", null, true, null),
        ResponseField.forString("requestedAt", "requestedAt", null, true, null),
        ResponseField.forDouble("timeToCompletion", "timeToCompletion", null, true, null),
        ResponseField.forDouble("agentCommission", "agentCommission", null, true, null),
        ResponseField.forString("agentComment", "agentComment", null, true, null),
        ResponseField.forDouble("overrideAgentCommission", "overrideAgentCommission", null, true, null),
        ResponseField.forDouble("statusId", "statusId", null, true, null),
        ResponseField.forDouble("longitude", "longitude", null, true, null),
        ResponseField.forDouble("latitude", "latitude", null, true, null),
        ResponseField.forObject("propertyLocation", "propertyLocation", null, true, null),
        ResponseField.forObject("propertyContactPerson", "propertyContactPerson", null, true, null),
        ResponseField.forObject("exteriorPhotos", "exteriorPhotos", null, true, null),
        ResponseField.forObject("propertyBasic", "propertyBasic", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun read(reader: ResponseReader): Data1 {
        // Only these two reads are forced. A missing id throws here, before any optional field is
        // read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readDouble(RESPONSE_FIELDS[1])!!
        // Optional scalars stay null when absent. No zero or false default is substituted, so null
        // and false remain distinct for isAsset and isLate.
        val isAsset = reader.readBoolean(RESPONSE_FIELDS[2])
        val slaElapse = reader.readDouble(RESPONSE_FIELDS[3])
        val price = reader.readDouble(RESPONSE_FIELDS[4])
        val isLate = reader.readBoolean(RESPONSE_FIELDS[5])
        val specialPrice = reader.readDouble(RESPONSE_FIELDS[6])
        val slaHour = reader.readDouble(RESPONSE_FIELDS[7])
        val requestedAt = reader.readString(RESPONSE_FIELDS[8])
        val timeToCompletion = reader.readDouble(RESPONSE_FIELDS[9])
        val agentCommission = reader.readDouble(RESPONSE_FIELDS[10])
        val agentComment = reader.readString(RESPONSE_FIELDS[11])
        val overrideAgentCommission = reader.readDouble(RESPONSE_FIELDS[12])
        val statusId = reader.readDouble(RESPONSE_FIELDS[13])
        val longitude = reader.readDouble(RESPONSE_FIELDS[14])
        val latitude = reader.readDouble(RESPONSE_FIELDS[15])
        // readObject returns null for a null child without calling the block. Unlike
        // fetchProperties, no !! follows, so Data1 is still built when any of its four children is
        // absent.
        val propertyLocation = reader.readObject<PropertyLocation>(RESPONSE_FIELDS[16]) { reader ->
          PropertyLocation.read(reader)
        }

        val propertyContactPerson = reader.readObject<PropertyContactPerson>(RESPONSE_FIELDS[17]) { reader ->
          PropertyContactPerson.read(reader)
        }

        val exteriorPhotos = reader.readObject<ExteriorPhotos>(RESPONSE_FIELDS[18]) { reader ->
          ExteriorPhotos.read(reader)
        }

        val propertyBasic = reader.readObject<PropertyBasic>(RESPONSE_FIELDS[19]) { reader ->
          PropertyBasic.read(reader)
        }


        // Named arguments bind each local to its property, so reordering the constructor
        // parameters cannot swap two values of the same type.
        return Data1(
          __typename = __typename,
          id = id,
          isAsset = isAsset,
          slaElapse = slaElapse,
          price = price,
          isLate = isLate,
          specialPrice = specialPrice,
          slaHour = slaHour,
          requestedAt = requestedAt,
          timeToCompletion = timeToCompletion,
          agentCommission = agentCommission,
          agentComment = agentComment,
          overrideAgentCommission = overrideAgentCommission,
          statusId = statusId,
          longitude = longitude,
          latitude = latitude,
          propertyLocation = propertyLocation,
          propertyContactPerson = propertyContactPerson,
          exteriorPhotos = exteriorPhotos,
          propertyBasic = propertyBasic
        )
      }
    }
  }

  /**
   * Basic details. The six photo slots are separate nullable strings rather than a list, so each
   * slot keeps a fixed position and an empty slot is null.
   */
  data class PropertyBasic(
    val __typename: String,
    val propertyName: String?,
    val propertyType: String?,
    val propertyCost: Double?,
    val scheduleDate: String?,
    val propertyPhoto1: String?,
    val propertyPhoto2: String?,
    val propertyPhoto3: String?,
    val propertyPhoto4: String?,
    val propertyPhoto5: String?,
    val propertyPhoto6: String?
  ) {
    /**
     * Writes all eleven fields in table order, null values included.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], propertyName)
        writer.writeString(RESPONSE_FIELDS[2], propertyType)
        writer.writeDouble(RESPONSE_FIELDS[3], propertyCost)
        writer.writeString(RESPONSE_FIELDS[4], scheduleDate)
        writer.writeString(RESPONSE_FIELDS[5], propertyPhoto1)
        writer.writeString(RESPONSE_FIELDS[6], propertyPhoto2)
        writer.writeString(RESPONSE_FIELDS[7], propertyPhoto3)
        writer.writeString(RESPONSE_FIELDS[8], propertyPhoto4)
        writer.writeString(RESPONSE_FIELDS[9], propertyPhoto5)
        writer.writeString(RESPONSE_FIELDS[10], propertyPhoto6)
      }
    }

    companion object {
      /**
       * Index 3, propertyCost, is the only Double; the rest are strings. Changing a field's type
       * means updating its forX, readX and writeX calls together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("propertyName", "propertyName", null, true, null),
        ResponseField.forString("propertyType", "propertyType", null, true, null),
        ResponseField.forDouble("propertyCost", "propertyCost", null, true, null),
        ResponseField.forString("scheduleDate", "scheduleDate", null, true, null),
        ResponseField.forString("propertyPhoto1", "propertyPhoto1", null, true, null),
        ResponseField.forString("propertyPhoto2", "propertyPhoto2", null, true, null),
        ResponseField.forString("propertyPhoto3", "propertyPhoto3", null, true, null),
        ResponseField.forString("propertyPhoto4", "propertyPhoto4", null, true, null),
        ResponseField.forString("propertyPhoto5", "propertyPhoto5", null, true, null),
        ResponseField.forString("propertyPhoto6", "propertyPhoto6", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun read(reader: ResponseReader): PropertyBasic {
        // Only __typename is forced. A null name, date or photo passes through as null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val propertyName = reader.readString(RESPONSE_FIELDS[1])
        val propertyType = reader.readString(RESPONSE_FIELDS[2])
        val propertyCost = reader.readDouble(RESPONSE_FIELDS[3])
        val scheduleDate = reader.readString(RESPONSE_FIELDS[4])
        val propertyPhoto1 = reader.readString(RESPONSE_FIELDS[5])
        val propertyPhoto2 = reader.readString(RESPONSE_FIELDS[6])
        val propertyPhoto3 = reader.readString(RESPONSE_FIELDS[7])
        val propertyPhoto4 = reader.readString(RESPONSE_FIELDS[8])
        val propertyPhoto5 = reader.readString(RESPONSE_FIELDS[9])
        val propertyPhoto6 = reader.readString(RESPONSE_FIELDS[10])

        return PropertyBasic(
          __typename = __typename,
          propertyName = propertyName,
          propertyType = propertyType,
          propertyCost = propertyCost,
          scheduleDate = scheduleDate,
          propertyPhoto1 = propertyPhoto1,
          propertyPhoto2 = propertyPhoto2,
          propertyPhoto3 = propertyPhoto3,
          propertyPhoto4 = propertyPhoto4,
          propertyPhoto5 = propertyPhoto5,
          propertyPhoto6 = propertyPhoto6
        )
      }
    }
  }

  /**
   * Up to three exterior photo strings, each independently nullable. The whole object is also
   * optional within Data1.
   */
  data class ExteriorPhotos(
    val __typename: String,
    val exteriorPhoto1: String?,
    val exteriorPhoto2: String?,
    val exteriorPhoto3: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], exteriorPhoto1)
        writer.writeString(RESPONSE_FIELDS[2], exteriorPhoto2)
        writer.writeString(RESPONSE_FIELDS[3], exteriorPhoto3)
      }
    }

    companion object {
      /**
       * The indices here are shared by read and marshal below. __typename is the only non-null
       * entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("exteriorPhoto1", "exteriorPhoto1", null, true, null),
        ResponseField.forString("exteriorPhoto2", "exteriorPhoto2", null, true, null),
        ResponseField.forString("exteriorPhoto3", "exteriorPhoto3", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun read(reader: ResponseReader): ExteriorPhotos {
        // A missing __typename throws even when all three photos are present.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val exteriorPhoto1 = reader.readString(RESPONSE_FIELDS[1])
        val exteriorPhoto2 = reader.readString(RESPONSE_FIELDS[2])
        val exteriorPhoto3 = reader.readString(RESPONSE_FIELDS[3])

        return ExteriorPhotos(
          __typename = __typename,
          exteriorPhoto1 = exteriorPhoto1,
          exteriorPhoto2 = exteriorPhoto2,
          exteriorPhoto3 = exteriorPhoto3
        )
      }
    }
  }

  /**
   * Contact details: besides the type name, only a nullable phone string.
   */
  data class PropertyContactPerson(
    val __typename: String,
    val phone: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], phone)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("phone", "phone", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun read(reader: ResponseReader): PropertyContactPerson {
        // Only __typename is forced. A missing phone yields an object whose phone is null, not a
        // missing object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val phone = reader.readString(RESPONSE_FIELDS[1])

        return PropertyContactPerson(
          __typename = __typename,
          phone = phone
        )
      }
    }
  }

  /**
   * Location with its own nullable coordinates, which are read separately from Data1's latitude
   * and longitude.
   */
  data class PropertyLocation(
    val __typename: String,
    val city: String?,
    val street: String?,
    val latitude: Double?,
    val longitude: Double?
  ) {
    /**
     * Writes the fields in table order, so latitude is written before longitude, matching indices
     * 3 and 4.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], city)
        writer.writeString(RESPONSE_FIELDS[2], street)
        writer.writeDouble(RESPONSE_FIELDS[3], latitude)
        writer.writeDouble(RESPONSE_FIELDS[4], longitude)
      }
    }

    companion object {
      /**
       * Indices 3 and 4 are Double and the others are strings. read and marshal depend on this
       * order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("street", "street", null, true, null),
        ResponseField.forDouble("latitude", "latitude", null, true, null),
        ResponseField.forDouble("longitude", "longitude", null, true, null)
      )

      @Suppress("NAME_SHADOWING")
      fun read(reader: ResponseReader): PropertyLocation {
        // Only __typename is forced. The city, street and coordinates may each be null on their
        // own.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val city = reader.readString(RESPONSE_FIELDS[1])
        val street = reader.readString(RESPONSE_FIELDS[2])
        val latitude = reader.readDouble(RESPONSE_FIELDS[3])
        val longitude = reader.readDouble(RESPONSE_FIELDS[4])

        return PropertyLocation(
          __typename = __typename,
          city = city,
          street = street,
          latitude = latitude,
          longitude = longitude
        )
      }
    }
  }

  /**
   * Constants shared by every instance of the query, whatever its request value.
   */
  companion object {
    /**
     * Returned by operationId(). It is a fixed literal and is not computed from QUERY_DOCUMENT
     * here, so editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "16f8978d73bbdc7882c1f1b1d6756cba2e848845fc9ae1254bef03a2f51dff59"

    /**
     * trimMargin strips each line up to its | marker, and ${'$'} inserts a literal $ into the raw
     * string, so the text reads $request. minify then compresses the whitespace once, when the
     * companion loads. The selection set mirrors the RESPONSE_FIELDS tables, so a field added here
     * is parsed only if it is also added to the matching table, read and marshal.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query FetchProperties(${'$'}request : PropertyFetchInput!) {
        |  fetchProperties(request: ${'$'}request) {
        |    __typename
        |    limit
        |    page
        |    data {
        |      __typename
        |      id
        |      isAsset
        |      slaElapse
        |      price
        |      isLate
        |      specialPrice
        |      slaHour
        |      requestedAt
        |      timeToCompletion
        |      agentCommission
        |      agentComment
        |      overrideAgentCommission
        |      statusId
        |      longitude
        |      latitude
        |      propertyLocation {
        |        __typename
        |        city
        |        street
        |        latitude
        |        longitude
        |      }
        |      propertyContactPerson {
        |        __typename
        |        phone
        |      }
        |      exteriorPhotos {
        |        __typename
        |        exteriorPhoto1
        |        exteriorPhoto2
        |        exteriorPhoto3
        |      }
        |      propertyBasic {
        |        __typename
        |        propertyName
        |        propertyType
        |        propertyCost
        |        scheduleDate
        |        propertyPhoto1
        |        propertyPhoto2
        |        propertyPhoto3
        |        propertyPhoto4
        |        propertyPhoto5
        |        propertyPhoto6
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Returned by name(). The string matches the operation name in the query text.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchProperties"
    }
  }
}
