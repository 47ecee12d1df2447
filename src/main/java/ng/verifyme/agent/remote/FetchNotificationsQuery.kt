/*
 * Describes one GraphQL query that fetches a page of notifications, and parses and writes back its
 * response. The query object carries the pagination input and exposes it both as a value map and
 * through an input marshaller. It also supplies the minified query text, the name and the id used
 * to build the request. A response is read from the top down: Data reads the fetchNotifications
 * object, that object reads its typename and optional list, and Notification reads each list item.
 * Each level's marshaller writes the same fields back in the same order, using the same
 * RESPONSE_FIELDS array as its reader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import ng.verifyme.agent.remote.type.CustomType
import ng.verifyme.agent.remote.type.PaginationInput
import okio.ByteString

class FetchNotificationsQuery(
  val paginate: PaginationInput
) : Query<FetchNotificationsQuery.Data, FetchNotificationsQuery.Data, Operation.Variables>, OperationDefaults<FetchNotificationsQuery.Data, FetchNotificationsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $paginate variable name in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("paginate", paginate)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes the input object through its own marshaller, under the same name as the value map
        // key.
        writer.writeObject("paginate", paginate.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the parsed data unchanged, because the parsed type and the wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  @Suppress("PropertyName")
  override fun operationId(): String = OPERATION_ID

  /**
   * Hands body building to Apollo's composer. The two flags pass straight through and decide what
   * goes into the body besides the variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Queries with equal pagination inputs are equal, which stays consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchNotificationsQuery) return false

    if (paginate != other.paginate) return false

    return true
  }

  override fun hashCode(): Int {
    return paginate.hashCode()
  }

  override fun toString(): String = "FetchNotificationsQuery(paginate=$paginate)"

  class Data(
    val fetchNotifications: FetchNotifications
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], fetchNotifications.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (fetchNotifications != other.fetchNotifications) return false

      return true
    }

    override fun hashCode(): Int {
      return fetchNotifications.hashCode()
    }

    override fun toString(): String = "Data(fetchNotifications=$fetchNotifications)"

    companion object {
      /**
       * A missing or null fetchNotifications object throws at the !!. That matches the
       * non-optional declaration in RESPONSE_FIELDS, so a partial Data is never built.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val fetchNotifications = readObject<FetchNotifications>(RESPONSE_FIELDS[0]) {
          FetchNotifications(it)
        }!!
        Data(
            fetchNotifications)
      }

      /**
       * Binds the field's paginate argument to the query variable of the same name. The fourth
       * argument, false, marks the field as not optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("fetchNotifications", "fetchNotifications", mapOf<String,
            Any>("paginate" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "paginate"
        )), false, null)
      )
    }
  }

  class FetchNotifications(
    val __typename: String,
    val notifications: List<Notification>?
  ) {
    @Suppress("USELESS_CAST")
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The lambda writes nothing for a null list; otherwise each notification writes itself
        // through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[1], notifications, { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        })
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FetchNotifications) return false

      if (__typename != other.__typename) return false
      if (notifications != other.notifications) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null list adds 0 but an empty list adds its List.hashCode of 1. For example, a typename
      // of "A" (hash 65) gives 31*65+0 = 2015 with a null list and 2016 with an empty one.
      result = 31 * result + (notifications?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "FetchNotifications(__typename=$__typename, notifications=$notifications)"

    companion object {
      operator fun invoke(reader: ResponseReader): FetchNotifications = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The list itself is optional and stays null when it is absent. Each item is required, so
        // a null element fails at the !! in the map step.
        val notifications = readList<Notification>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Notification> {
            Notification.invoke(it)
          }
        }?.map {
          it!!
        }
        FetchNotifications(
            __typename,
            notifications)
      }

      /**
       * Order matters: invoke and marshal both refer to these entries by index 0 and 1.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("notifications", "notifications", null, true, null)
      )
    }
  }

  /**
   * One notification item. All six fields are required and held as String, including id and
   * timeSent.
   */
  class Notification(
    val __typename: String,
    val id: String,
    val title: String,
    val message: String,
    val type: String,
    val timeSent: String
  ) {
    @Suppress("USELESS_CAST")
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is declared with the custom ID scalar, so it is written through the scalar adapters.
        // The cast is needed because the array's element type is plain ResponseField.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeString(RESPONSE_FIELDS[3], message)
        writer.writeString(RESPONSE_FIELDS[4], type)
        writer.writeString(RESPONSE_FIELDS[5], timeSent)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Notification) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (title != other.title) return false
      if (message != other.message) return false
      if (type != other.type) return false
      if (timeSent != other.timeSent) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + message.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + timeSent.hashCode()
      return result
    }

    override fun toString(): String = "Notification(__typename=$__typename, id=$id, title=$title, message=$message, type=$type, timeSent=$timeSent)"

    companion object {
      operator fun invoke(reader: ResponseReader): Notification = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads id through the ID scalar adapter as a String. As with every field here, a null
        // value throws at the !!.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = readString(RESPONSE_FIELDS[2])!!
        val message = readString(RESPONSE_FIELDS[3])!!
        val type = readString(RESPONSE_FIELDS[4])!!
        val timeSent = readString(RESPONSE_FIELDS[5])!!
        Notification(
            __typename,
            id,
            title,
            message,
            type,
            timeSent)
      }

      /**
       * Indices must stay aligned with the reads and writes above. If entry 1 moved, the
       * CustomTypeField casts would fail with ClassCastException.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("timeSent", "timeSent", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Fixed identifier for this operation, returned by operationId().
     */
    const val OPERATION_ID: String = "a297925f2adcc21d670b8000a0f08e9d7a17cb862767922eb6413faf122c1537"

    /**
     * Computed once when the companion is initialised. The $paginate variable and the field names
     * in this text must match the value map key and the RESPONSE_FIELDS entries.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query FetchNotificationsQuery(\$paginate: PaginationInput!) {\n" +
        "  fetchNotifications(paginate: \$paginate) {\n" +
        "    __typename\n" +
        "    notifications {\n" +
        "      __typename\n" +
        "      id\n" +
        "      title\n" +
        "      message\n" +
        "      type\n" +
        "      timeSent\n" +
        "    }\n" +
        "  }\n" +
        "}")

    @Suppress("USELESS_CAST")
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchNotificationsQuery"
    }
  }
}
