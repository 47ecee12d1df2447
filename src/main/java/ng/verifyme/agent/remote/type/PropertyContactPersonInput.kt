package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class PropertyContactPersonInput(
    val firstName: j_2<String?> = j_2.c.a(),
    val lastName: j_2<String?> = j_2.c.a(),
    val phone: j_2<String?> = j_2.c.a(),
    val email: j_2<String?> = j_2.c.a(),
    val customerReference: j_2<String?> = j_2.c.a(),
) : k_2 {
    // Only fields marked as set are written.
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            // A field set to null still passes this check and is written as null.
            if (firstName.b) {
                writer.f("firstName", firstName.a)
            }
            if (lastName.b) {
                writer.f("lastName", lastName.a)
            }
            if (phone.b) {
                writer.f("phone", phone.a)
            }
            if (email.b) {
                writer.f("email", email.a)
            }
            if (customerReference.b) {
                writer.f("customerReference", customerReference.a)
            }
        }
    }
}
