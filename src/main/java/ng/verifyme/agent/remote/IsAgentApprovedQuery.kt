package ng.verifyme.agent.remote

import a2.g_2
import a2.h_2
import a2.j_2
import a2.k_2
import a2.l_2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import y1.m_2
import y1.n_2
import y1.o_2

/**
 * This query declares no variables and reads back the same Data type it returns.
 */
class IsAgentApprovedQuery : o_2<IsAgentApprovedQuery.Data, IsAgentApprovedQuery.Data, m_2.c_2> {
  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun c(): j_2<Data> = object : j_2<Data> {
    override fun a(responseReader: l_2): Data = IsAgentApprovedQuery.Data.read(responseReader)
  }

  override fun b(): String = OPERATION_ID

  override fun d(): String = QUERY_DOCUMENT

  /**
   * With no variables to send, this returns the shared m_2.b instead of building a per-instance
   * variables object.
   */
  override fun f(): m_2.c_2 = m_2.b

  /**
   * The parsed data is returned as is, with no wrapping.
   */
  override fun e(data: Data?): Data? = data

  override fun name(): n_2 = OPERATION_NAME

  class IsAgentApproved(
    val __typename: String,
    val ok: Boolean,
    val message: String?
  ) {
    fun marshaller(): k_2 = k_2 { writer ->
      writer.f(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], ok)
      writer.f(RESPONSE_FIELDS[2], message)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as IsAgentApprovedQuery.IsAgentApproved

      if (__typename != other.__typename) return false
      if (ok != other.ok) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (if (ok) 1 else 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "IsAgentApproved(__typename=$__typename, ok=$ok, message=$message)"

    companion object {
      /**
       * The entries are read by index in marshaller and read, so their order is fixed. The
       * false/true argument marks __typename and ok as non-null and message as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.g.f("__typename", "__typename", null, false, null), ResponseField.g.a("ok", "ok", null, false, null), ResponseField.g.f("message", "message", null, true, null))

      fun read(reader: l_2): IsAgentApprovedQuery.IsAgentApproved = reader.run {
        // The !! makes a missing __typename or ok throw NullPointerException. Only message may
        // come back null.
        IsAgentApprovedQuery.IsAgentApproved(h(RESPONSE_FIELDS[0])!!, d(RESPONSE_FIELDS[1])!!, h(RESPONSE_FIELDS[2]))
      }

      class Mapper : j_2<IsAgentApproved> {
        override fun a(responseReader: l_2): IsAgentApproved = read(responseReader)
      }
    }
  }

  class Data(
    val isAgentApproved: IsAgentApproved
  ) : m_2.b_2 {
    override fun marshaller(): k_2 = k_2 { writer ->
      writer.b(RESPONSE_FIELDS[0], isAgentApproved.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as IsAgentApprovedQuery.Data

      if (isAgentApproved != other.isAgentApproved) return false
      return true
    }

    override fun hashCode(): Int {
      return isAgentApproved.hashCode()
    }

    override fun toString(): String = "Data(isAgentApproved=$isAgentApproved)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.g.e("isAgentApproved", "isAgentApproved", null, false, null))

      fun read(reader: l_2): IsAgentApprovedQuery.Data = reader.run {
        // A null isAgentApproved object throws here instead of producing a Data with a null child.
        IsAgentApprovedQuery.Data(g(RESPONSE_FIELDS[0]) { reader -> IsAgentApprovedQuery.IsAgentApproved.read(reader) }!!)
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
    const val OPERATION_ID: String = "1ec01bc62cc4b7bce1054c8611fc73ea167af9df7c7d6490d1c25e370094c445"

    /**
     * The selection here must match RESPONSE_FIELDS. Editing the text also changes the hash that
     * OPERATION_ID must equal.
     */
    val QUERY_DOCUMENT: String = h_2.a("query IsAgentApprovedQuery {\n" +
        "  isAgentApproved {\n" +
        "    __typename\n" +
        "    ok\n" +
        "    message\n" +
        "  }\n" +
        "}")

    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "IsAgentApprovedQuery"
    }
  }
}
