/*
 * Wraps one private Data value and passes equality, hashing and text form through to it. Two
 * responses are therefore equal exactly when their Data values are.
 */
package ng.verifyme.agent.domain.model

class AddressGalleryResponse(private val data: Data) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressGalleryResponse) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "AddressGalleryResponse(data=$data)"
    }
}
