package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Exposes PropertyContactPerson.read as a j_2. Null handling stays in read.
 */
class PropertyContactPersonResponseMapper: j_2<FetchPropertiesQuery.PropertyContactPerson>{
    override fun a(responseReader: l_2): FetchPropertiesQuery.PropertyContactPerson = FetchPropertiesQuery.PropertyContactPerson.read(responseReader)
}
