/*
 * Describes an identity document as a GraphQL input: its type and number as strings, plus an
 * optional photo upload.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class VerifyAgentPhoto(
	val idType: String,
	val idNumber: String,
	val photo: Input<Any> = Input.absent()
) : InputType {
	/**
	 * An absent photo leaves the field out entirely, rather than sending it as null.
	 */
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
		it.writeString("idType", idType)
		it.writeString("idNumber", idNumber)
		// The photo is only sent when it was set
		if (photo.defined) it.writeCustom("photo", CustomType.VFILEUPLOAD, photo.value)
	}
}
