/*
 * Describes a property's address, coordinates and site features as optional GraphQL input fields,
 * and writes them as request variables through a marshaller. Every field defaults to
 * Input.absent(), so a new instance writes nothing until the caller sets fields. The marshaller
 * writes only the defined fields, each under its own name with the writer method that matches its
 * type.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PropertyLocationInput(
    val street: Input<String?> = Input.absent(),
    val city: Input<String?> = Input.absent(),
    val latitude: Input<Double?> = Input.absent(),
    val longitude: Input<Double?> = Input.absent(),
    val hostLivesHere: Input<Boolean?> = Input.absent(),
    val hasTarredRoad: Input<Boolean?> = Input.absent(),
    val hasParkingSpace: Input<Boolean?> = Input.absent(),
    val numberOfTenants: Input<Double?> = Input.absent(),
) : InputType {
  /**
   * The anonymous marshaller captures this instance, so it writes the values the instance held
   * when it was created.
   */
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (street.defined) {
          writer.writeString("street", street.value)
        }
        if (city.defined) {
          writer.writeString("city", city.value)
        }
        // Latitude and longitude are checked on their own, so a request can carry one coordinate
        // without the other.
        if (latitude.defined) {
          writer.writeDouble("latitude", latitude.value)
        }
        if (longitude.defined) {
          writer.writeDouble("longitude", longitude.value)
        }
        if (hostLivesHere.defined) {
          writer.writeBoolean("hostLivesHere", hostLivesHere.value)
        }
        if (hasTarredRoad.defined) {
          writer.writeBoolean("hasTarredRoad", hasTarredRoad.value)
        }
        if (hasParkingSpace.defined) {
          writer.writeBoolean("hasParkingSpace", hasParkingSpace.value)
        }
        // The tenant count is typed as Double and written with writeDouble, so a count of 3 is
        // held and sent as 3.0.
        if (numberOfTenants.defined) {
          writer.writeDouble("numberOfTenants", numberOfTenants.value)
        }
      }
    }
  }
}
