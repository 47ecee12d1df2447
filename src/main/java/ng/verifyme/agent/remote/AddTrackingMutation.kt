/*
 * Defines the GraphQL mutation that sends a TrackerRequest to the server's trackings field and
 * parses the reply into typed objects. The stored request is marshalled by Variables under the
 * variable name request. composeRequestBody passes the operation to Apollo's composer together
 * with the query document or the operation ID. On the way back, responseFieldMapper builds Data,
 * which reads the trackings object and hands it to Trackings.invoke for __typename, ok and
 * message. The responseFields arrays drive both parsing and re-serialization, so their order must
 * match the indices used in invoke and marshaller.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import ng.verifyme.agent.remote.type.TrackerRequest
import okio.ByteString

/**
 * request is assigned by the constructor, so equals, hashCode, toString and variable marshalling
 * can read it.
 */
class AddTrackingMutation : Mutation<AddTrackingMutation.Data, AddTrackingMutation.Data, Operation.Variables>, OperationDefaults<AddTrackingMutation.Data, AddTrackingMutation.Data, Operation.Variables> {

	/**
	 * This property is lateinit, so reading it before the constructor body runs would throw
	 * UninitializedPropertyAccessException. The variables initializer below only creates Variables
	 * and does not read request.
	 */
	lateinit var request: TrackerRequest
		private set

	constructor(request: TrackerRequest) {
		this.request = request
	}

	/**
	 * Every variables() call returns this single instance, and it reads request only when it is
	 * marshalled.
	 */
	@Transient
	private val variables: Operation.Variables = Variables()

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	override fun variables(): Operation.Variables = variables

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * Parses responses by forwarding each reader to Data.invoke, which is the same path
	 * AddTrackingDataMapper exposes.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

	override fun wrapData(data: Data?): Data? = data

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is AddTrackingMutation) return false

		// Only request is compared, so no other state affects equality.
		if (request != other.request) return false

		return true
	}

	/**
	 * Like equals, this reads request.
	 */
	override fun hashCode(): Int = request.hashCode()

	override fun toString(): String = "AddTrackingMutation(request=$request)"

	data class Data(
			val trackings: Trackings
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeObject(responseFields[0], trackings.marshaller())
		}

		companion object {
			/**
			 * The field argument is named tracking but is bound to the operation variable request,
			 * matching trackings(tracking: $request) in QUERY_DOCUMENT. Both names must change
			 * together.
			 */
			val responseFields: Array<ResponseField> = arrayOf(
					ResponseField.forObject("trackings", "trackings", mapOf("tracking" to mapOf("kind"
					to "Variable", "variableName" to "request")), false, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
				// The non-null assertion throws if trackings is missing or null.
				val trackings = reader.readObject<Trackings>(responseFields[0]) { reader ->
					Trackings(reader)
				}!!

				return Data(
						trackings = trackings
				)
			}
		}
	}

	data class Trackings(
			val __typename: String,
			val ok: Boolean,
			val message: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(responseFields[0], __typename)
			writer.writeBoolean(responseFields[1], ok)
			writer.writeString(responseFields[2], message)
		}

		companion object {
			val responseFields: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forBoolean("ok", "ok", null, false, null),
					ResponseField.forString("message", "message", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Trackings {
				// All three fields are read into nullable locals, and the assertions are applied
				// only at construction. A missing __typename or ok therefore throws there, while
				// message may remain null.
				val __typename = reader.readString(responseFields[0])

				val ok = reader.readBoolean(responseFields[1])

				val message = reader.readString(responseFields[2])

				return Trackings(
						__typename = __typename!!,
						ok = ok!!,
						message = message
				)
			}
		}
	}

	/**
	 * Variables is an inner class, so marshaller and valueMap read the enclosing request at call
	 * time. It exposes a single variable under the key request.
	 */
	private inner class Variables : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
			writer.writeObject("request", request.marshaller())
		}

		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("request" to request)
	}

	companion object {
		/**
		 * This ID identifies the operation for persisted queries and has to stay consistent with
		 * QUERY_DOCUMENT.
		 */
		const val OPERATION_ID: String =
				"82827291c1d36debceb5fa10fef40b2ceb9a11bdede2684d605067c872eec76b"

		/**
		 * Declares the variable as a non-null TrackerRequest. trimMargin strips the bars, and
		 * ${'$'} produces the literal dollar sign.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation AddTrackingMutation(${'$'}request : TrackerRequest!) {
        |  trackings(tracking: ${'$'}request) {
        |    __typename
        |    ok
        |    message
        |  }
        |}
        """.trimMargin())

		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "AddTrackingMutation"
		}
	}
}
