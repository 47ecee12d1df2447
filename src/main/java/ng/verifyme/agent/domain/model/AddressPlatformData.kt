/*
 * Holds three photo strings, a description and coordinates, all private and non-null, with
 * hand-written value equality over all six fields.
 */
package ng.verifyme.agent.domain.model

class AddressPlatformData(
    private val photo1: String,
    private val photo2: String,
    private val photo3: String,
    private val description: String,
    private val longitude: String,
    private val lattitude: String
) {

    /**
     * Identity short-circuits first, then fields are compared in declaration order, stopping at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressPlatformData) return false

        if (photo1 != other.photo1) return false
        if (photo2 != other.photo2) return false
        if (photo3 != other.photo3) return false
        if (description != other.description) return false
        if (longitude != other.longitude) return false
        if (lattitude != other.lattitude) return false

        return true
    }

    /**
     * Combines the same six fields as equals with multiplier 31, so equal objects hash equally.
     * For field hashes a to f it computes ((((a*31+b)*31+c)*31+d)*31+e)*31+f, with Int overflow
     * wrapping.
     */
    override fun hashCode(): Int {
        var result = photo1.hashCode()
        result = 31 * result + photo2.hashCode()
        result = 31 * result + photo3.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + lattitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressPlatformData(photo1=$photo1, photo2=$photo2, photo3=$photo3, description=$description, longitude=$longitude, lattitude=$lattitude)"
    }
}
