package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Exposes ExteriorPhotos.read as a j_2. Null handling stays in read.
 */
class ExteriorPhotosResponseMapper: j_2<FetchPropertiesQuery.ExteriorPhotos>{
    override fun a(responseReader: l_2): FetchPropertiesQuery.ExteriorPhotos = FetchPropertiesQuery.ExteriorPhotos.read(responseReader)
}
