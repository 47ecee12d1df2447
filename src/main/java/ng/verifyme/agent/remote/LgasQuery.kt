package ng.verifyme.agent.remote

import a2.e_2
import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import a2.l_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import kotlin.jvm.Transient
import okio.ByteString
import y1.m_2
import y1.n_2
import y1.o_2

class LgasQuery(
  val stateId: Double
) : o_2<LgasQuery.Data, LgasQuery.Data, m_2.c_2> {
  /**
   * Excluded from Java serialization; it only wraps stateId.
   */
  @Transient
  private val variables: m_2.c_2 = object : m_2.c_2 {
    // The name "stateId" must match the $stateId variable in QUERY_DOCUMENT and the variableName
    // in Data.RESPONSE_FIELDS.
    override fun b(): e_2 = e_2 { writer ->
      writer.e("stateId", stateId)
    }

    // LinkedHashMap keeps the variables in insertion order.
    override fun c(): Map<String, Any> {
      val result = LinkedHashMap<String, Any>()
      result["stateId"] = stateId
      return result
    }
  }

  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun c(): j_2<Data> = object : j_2<Data> {
    override fun a(responseReader: l_2): Data = LgasQuery.Data.read(responseReader)
  }

  override fun b(): String = OPERATION_ID

  override fun d(): String = QUERY_DOCUMENT

  /**
   * Equality and hashCode depend only on stateId, so two queries for the same state compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as LgasQuery

    if (stateId != other.stateId) return false
    return true
  }

  override fun f(): m_2.c_2 = variables

  override fun e(data: Data?): Data? = data

  override fun hashCode(): Int {
    return stateId.hashCode()
  }

  override fun name(): n_2 = OPERATION_NAME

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
    fun marshaller(): k_2 = k_2 { writer ->
      writer.f(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], id)
      writer.f(RESPONSE_FIELDS[2], name)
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
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    override fun toString(): String = "Lga(__typename=$__typename, id=$id, name=$name)"

    companion object {
      /**
       * id is read as a Double because the field is a GraphQL Float. A null id or name throws in
       * read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.g.f("__typename", "__typename", null, false, null), ResponseField.g.c("id", "id", null, false, null), ResponseField.g.f("name", "name", null, false, null))

      fun read(reader: l_2): LgasQuery.Lga = reader.run {
        LgasQuery.Lga(h(RESPONSE_FIELDS[0])!!, e(RESPONSE_FIELDS[1])!!, h(RESPONSE_FIELDS[2])!!)
      }

      class Mapper : j_2<Lga> {
        override fun a(responseReader: l_2): Lga = read(responseReader)
      }
    }
  }

  class Data(
    /**
     * Get all Local govt areas in a given state
     */
    val lgas: List<Lga>
  ) : m_2.b_2 {
    /**
     * A null list writes no items; lgas itself is non-null here.
     */
    override fun marshaller(): k_2 = k_2 { writer ->
      writer.e(RESPONSE_FIELDS[0], lgas) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.b(value.marshaller())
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
       * The stateId argument is bound to the query variable, not to a literal, so its value comes
       * from variables at send time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.g.d("lgas", "lgas", mapOf(
          "stateId" to mapOf("kind" to ("Variable"), "variableName" to "stateId")), false, null))

      fun read(reader: l_2): LgasQuery.Data = reader.run {
        // The outer !! throws if lgas is missing, and it!! throws on any null element. An empty
        // list yields an empty lgas.
        LgasQuery.Data(f(RESPONSE_FIELDS[0]) { reader -> reader.c { reader -> Lga.read(reader) } }!!.map { it!! })
      }

      class Mapper : j_2<Data> {
        override fun a(responseReader: l_2): Data = read(responseReader)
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
     * Float! maps to the Kotlin Double type of stateId. ${'$'} writes a literal dollar sign, not a
     * string template.
     */
    val QUERY_DOCUMENT: String = h_2.a("query LgasQuery(${'$'}stateId: Float!) {\n" +
        "  lgas(stateId: ${'$'}stateId) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "  }\n" +
        "}")

    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "LgasQuery"
    }
  }
}
