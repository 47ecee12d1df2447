package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class PropertyLocationInput(
    val street: j_2<String?> = j_2.c.a(),
    val city: j_2<String?> = j_2.c.a(),
    val latitude: j_2<Double?> = j_2.c.a(),
    val longitude: j_2<Double?> = j_2.c.a(),
    val hostLivesHere: j_2<Boolean?> = j_2.c.a(),
    val hasTarredRoad: j_2<Boolean?> = j_2.c.a(),
    val hasParkingSpace: j_2<Boolean?> = j_2.c.a(),
    val numberOfTenants: j_2<Double?> = j_2.c.a(),
) : k_2 {
  override fun marshaller(): e_2 {
    return object : e_2 {
      /**
       * A field is written only when its b flag is set; otherwise its key is left out. Keys reach
       * the writer in the order of these checks.
       */
      override fun a(writer: f_2) {
        // Key strings are literals, so renaming a property leaves the written name unchanged.
        if (street.b) {
          writer.f("street", street.a)
        }
        if (city.b) {
          writer.f("city", city.a)
        }
        if (latitude.b) {
          writer.e("latitude", latitude.a)
        }
        if (longitude.b) {
          writer.e("longitude", longitude.a)
        }
        if (hostLivesHere.b) {
          writer.g("hostLivesHere", hostLivesHere.a)
        }
        if (hasTarredRoad.b) {
          writer.g("hasTarredRoad", hasTarredRoad.a)
        }
        if (hasParkingSpace.b) {
          writer.g("hasParkingSpace", hasParkingSpace.a)
        }
        if (numberOfTenants.b) {
          writer.e("numberOfTenants", numberOfTenants.a)
        }
      }
    }
  }
}
