/*
 * Describes one GraphQL query for an agent's dashboard figures that takes no arguments, and turns
 * its response into nested Kotlin data classes. The query class supplies the fixed document, name
 * and id, and hands request building to Apollo's OperationRequestBodyComposer. When parsing, Data
 * reads the single root object. That object reads its two totals and then the address, guarantor
 * and weekly-metrics objects, each through the nested class's companion invoke. Each class keeps a
 * private RESPONSE_FIELDS array that both its reader and its marshaller index by position, so
 * array order, read order and write order must stay aligned. Every field except the two totals
 * ends in `!!` when read, so a null value throws.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class FetchAgentDashboardDetailsQuery : Query<FetchAgentDashboardDetailsQuery.Data, FetchAgentDashboardDetailsQuery.Data, Operation.Variables>, OperationDefaults<FetchAgentDashboardDetailsQuery.Data, FetchAgentDashboardDetailsQuery.Data, Operation.Variables> {
  /**
   * Returns the OPERATION_ID literal as it is, so editing QUERY_DOCUMENT does not change this
   * value.
   */
  override fun operationId(): String  = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Parsed data and returned data are the same type, so the same Data object, or null, comes back
   * untouched.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * `Data(it)` resolves to the companion invoke operator, because the argument is a ResponseReader
   * rather than a FetchAgentDashboardDetails.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The query declares no variables, so the shared empty Operation.Variables is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName  = OPERATION_NAME

  /**
   * Delegates body building to Apollo's composer, passing this query and both flags through
   * unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString  = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val fetchAgentDashboardDetails: FetchAgentDashboardDetails
  ) : Operation.Data {
    // Writes the root object back under the same single field the reader uses; the nested
    // marshaller supplies its contents.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], fetchAgentDashboardDetails.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("fetchAgentDashboardDetails", "fetchAgentDashboardDetails", null, false, null)
        )

      /**
       * Reads the one root object and hands its child reader to FetchAgentDashboardDetails; the
       * `!!` makes a null root throw a NullPointerException instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val fetchAgentDashboardDetails = readObject(RESPONSE_FIELDS[0]) { reader ->
          FetchAgentDashboardDetails(reader)
        }!!

        Data(
          fetchAgentDashboardDetails = fetchAgentDashboardDetails
        )
      }
    }
  }

  /**
   * Root dashboard object: two nullable totals plus three required nested groups.
   */
  data class FetchAgentDashboardDetails(
    val __typename: String,
    val totalApproved: Double?,
    val totalUnapproved: Double?,
    val address: Address,
    val guarantor: Guarantor,
    val weeklyMetrics: WeeklyMetrics
  ) {
    /**
     * Writes in the same index order that invoke reads, so a parsed object can be written back
     * with the same field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeDouble takes the nullable totals as they are, with no null check.
        writer.writeDouble(RESPONSE_FIELDS[1], totalApproved)
        writer.writeDouble(RESPONSE_FIELDS[2], totalUnapproved)
        writer.writeObject(RESPONSE_FIELDS[3], address.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], guarantor.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], weeklyMetrics.marshaller())
    }

    companion object {
      /**
       * Indexes are shared by marshaller and invoke: 0 is the typename, 1 and 2 are the totals,
       * and 3 to 5 are the nested objects. The fourth argument marks a field optional; only the
       * totals pass true, matching their Double? types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("totalApproved", "totalApproved", null, true, null),
        ResponseField.forDouble("totalUnapproved", "totalUnapproved", null, true, null),
        ResponseField.forObject("address", "address", null, false, null),
        ResponseField.forObject("guarantor", "guarantor", null, false, null),
        ResponseField.forObject("weeklyMetrics", "weeklyMetrics", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): FetchAgentDashboardDetails = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The totals carry no `!!`, so a response with totalApproved null keeps it null, while a
        // null __typename on the line above throws.
        val totalApproved = readDouble(RESPONSE_FIELDS[1])
        val totalUnapproved = readDouble(RESPONSE_FIELDS[2])
        // Each nested object is read through a child reader passed to that class's invoke; a null
        // address, guarantor or weeklyMetrics throws through `!!` and ends the whole parse.
        val address = readObject(RESPONSE_FIELDS[3]) { reader ->
          Address(reader)
        }!!

        val guarantor = readObject(RESPONSE_FIELDS[4]) { reader ->
          Guarantor(reader)
        }!!

        val weeklyMetrics = readObject(RESPONSE_FIELDS[5]) { reader ->
          WeeklyMetrics(reader)
        }!!

        FetchAgentDashboardDetails(
          __typename = __typename,
          totalApproved = totalApproved,
          totalUnapproved = totalUnapproved,
          address = address,
          guarantor = guarantor,
          weeklyMetrics = weeklyMetrics
        )
      }
    }
  }

  /**
   * All four values are required doubles; the counts are read as Double as well, so a JSON 3
   * arrives as 3.0.
   */
  data class WeeklyMetrics(
    val __typename: String,
    val cumulativeAmount: Double,
    val lateAddressCount: Double,
    val verifiedAddressCount: Double
  ) {
    /**
     * Each index here must name the same field that invoke reads at that index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], cumulativeAmount)
        writer.writeDouble(RESPONSE_FIELDS[2], lateAddressCount)
        writer.writeDouble(RESPONSE_FIELDS[3], verifiedAddressCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("cumulativeAmount", "cumulativeAmount", null, false, null),
        ResponseField.forDouble("lateAddressCount", "lateAddressCount", null, false, null),
        ResponseField.forDouble("verifiedAddressCount", "verifiedAddressCount", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): WeeklyMetrics = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Any of these reads yields null if the response has null, and `!!` then throws.
        val cumulativeAmount = readDouble(RESPONSE_FIELDS[1])!!
        val lateAddressCount = readDouble(RESPONSE_FIELDS[2])!!
        val verifiedAddressCount = readDouble(RESPONSE_FIELDS[3])!!

        WeeklyMetrics(
          __typename = __typename,
          cumulativeAmount = cumulativeAmount,
          lateAddressCount = lateAddressCount,
          verifiedAddressCount = verifiedAddressCount
        )
      }
    }
  }

  /**
   * Has the same field shape as Address but is a separate type with its own RESPONSE_FIELDS, so
   * editing one leaves the other unchanged.
   */
  data class Guarantor(
    val __typename: String,
    val verified: Double,
    val pending: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], verified)
        writer.writeDouble(RESPONSE_FIELDS[2], pending)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("verified", "verified", null, false, null),
        ResponseField.forDouble("pending", "pending", null, false, null)
        )

      /**
       * Reads in array order; `!!` throws if verified or pending is null.
       */
      operator fun invoke(reader: ResponseReader): Guarantor = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val verified = readDouble(RESPONSE_FIELDS[1])!!
        val pending = readDouble(RESPONSE_FIELDS[2])!!

        Guarantor(
          __typename = __typename,
          verified = verified,
          pending = pending
        )
      }
    }
  }

  data class Address(
    val __typename: String,
    val verified: Double,
    val pending: Double
  ) {
    /**
     * Mirrors the reads in invoke below, writing the typename, verified and pending by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], verified)
        writer.writeDouble(RESPONSE_FIELDS[2], pending)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("verified", "verified", null, false, null),
        ResponseField.forDouble("pending", "pending", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Address = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val verified = readDouble(RESPONSE_FIELDS[1])!!
        val pending = readDouble(RESPONSE_FIELDS[2])!!

        Address(
          __typename = __typename,
          verified = verified,
          pending = pending
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is a literal and is not computed from
     * QUERY_DOCUMENT here.
     */
    const val OPERATION_ID: String =
        "8ccd752595ad42d32d6189381767a0e563dbe99e0d5c40bbf8ed6af0641939e1"

    /**
     * Minified once when the companion is initialised. Selection names must match the
     * RESPONSE_FIELDS names, because the readers look values up by those names; a field added here
     * but not to an array and its invoke is fetched but never read.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query FetchAgentDashboardDetailsQuery {\n"
          + "  fetchAgentDashboardDetails {\n"
          + "    __typename\n"
          + "    totalApproved\n"
          + "    totalUnapproved\n"
          + "    address {\n"
          + "      __typename\n"
          + "      verified\n"
          + "      pending\n"
          + "    }\n"
          + "    guarantor {\n"
          + "      __typename\n"
          + "      verified\n"
          + "      pending\n"
          + "    }\n"
          + "    weeklyMetrics {\n"
          + "      __typename\n"
          + "      cumulativeAmount\n"
          + "      lateAddressCount\n"
          + "      verifiedAddressCount\n"
          + "    }\n"
          + "  }\n"
          + "}"
        )

    /**
     * Anonymous OperationName whose name matches the query name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String  = "FetchAgentDashboardDetailsQuery"
    }
  }
}
