/*
 * Defines a GraphQL query that fetches the local government areas of one state and parses them
 * into a list. stateId is the only input. It feeds the variables object, which writes it into the
 * request as a GraphQL Float, and it is the only field that equals and hashCode use. The reply
 * goes through Data.read, which reads the lgas list and turns each element into an Lga through
 * Lga.read. The marshallers write the same fields back through the same RESPONSE_FIELDS arrays,
 * keeping reads and writes aligned by index.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import kotlin.jvm.Transient
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class LgasQuery(
  val stateId: Double
) : Query<LgasQuery.Data, LgasQuery.Data, Operation.Variables>, OperationDefaults<LgasQuery.Data, LgasQuery.Data, Operation.Variables> {
  /**
   * This object is marked JVM transient, so serialization of the query leaves it out. It is built
   * once per instance and reads stateId on every call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes stateId as a double under the name that the document declares as $stateId: Float!.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeDouble("stateId", stateId)
    }

    // Returns a one-entry ordered map; for stateId 25.0 this gives {stateId=25.0}.
    override fun valueMap(): Map<String, Any> {
      val result = LinkedHashMap<String, Any>()
      result["stateId"] = stateId
      return result
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = LgasQuery.Data.read(responseReader)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Two queries for the same stateId compare equal, whatever their variables objects.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as LgasQuery

    if (stateId != other.stateId) return false
    return true
  }

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * Derived from stateId alone, the only field that equals checks.
   */
  override fun hashCode(): Int {
    return stateId.hashCode()
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String = "LgasQuery(stateId=$stateId)"

  class Lga(
    val __typename: String,
    /**
     * The id of the Local Government Area
     */
    val id: Double,
    /**
     * The name of the Local Government Area
     */
    val name: String
  ) {
    /**
     * Write order 0 __typename, 1 id, 2 name must match RESPONSE_FIELDS and read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as LgasQuery.Lga

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (name != other.name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // The fold gives 961*h(__typename) + 31*h(id) + h(name).
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    override fun toString(): String = "Lga(__typename=$__typename, id=$id, name=$name)"

    companion object {
      /**
       * All three fields are declared non-null, so the server must send each one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null))

      fun read(reader: ResponseReader): LgasQuery.Lga = reader.run {
        // Each !! throws NullPointerException if that field is missing or null in the response.
        LgasQuery.Lga(readString(RESPONSE_FIELDS[0])!!, readDouble(RESPONSE_FIELDS[1])!!, readString(RESPONSE_FIELDS[2])!!)
      }

      class Mapper : ResponseFieldMapper<Lga> {
        override fun map(responseReader: ResponseReader): Lga = read(responseReader)
      }
    }
  }

  class Data(
    /**
     * Get all Local govt areas in a given state
     */
    val lgas: List<Lga>
  ) : Operation.Data {
    /**
     * The list?. guard covers a null list handed back by the writer, although lgas itself is
     * non-null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], lgas) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as LgasQuery.Data

      if (lgas != other.lgas) return false
      return true
    }

    override fun hashCode(): Int {
      return lgas.hashCode()
    }

    override fun toString(): String = "Data(lgas=$lgas)"

    companion object {
      /**
       * The argument map binds the lgas field's stateId argument to the query variable, so Apollo
       * resolves it against variables() and results for different states stay apart.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("lgas", "lgas", mapOf(
          "stateId" to mapOf("kind" to ("Variable"), "variableName" to "stateId")), false, null))

      fun read(reader: ResponseReader): LgasQuery.Data = reader.run {
        // An empty list gives a Data with no areas, but a null list or any null element makes a !!
        // throw instead of dropping that entry.
        LgasQuery.Data(readList(RESPONSE_FIELDS[0]) { reader -> reader.readObject { reader -> Lga.read(reader) } }!!.map { it!! })
      }

      class Mapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = read(responseReader)
      }
    }
  }

  companion object {
    /**
     * Hash of the query document; with automatic persisted queries it is
     * sent to the server in place of the query.
     */
    const val OPERATION_ID: String = "04648f425f52a3d6279253562c6f2a949588f3b60e8ffec0e82beed848d3aa3b"

    /**
     * ${'$'} puts a literal dollar sign in the string, giving the GraphQL variable $stateId
     * without Kotlin string templating.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query LgasQuery(${'$'}stateId: Float!) {\n" +
        "  lgas(stateId: ${'$'}stateId) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "  }\n" +
        "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LgasQuery"
    }
  }
}
