package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Reads only the nested object and throws if either field is null.
 */
class VerifyAgentPhotoResponseMapper : j_2<VerifyAgentPhotoMutation.VerifyAgentPhoto> {
    override fun a(responseReader: l_2): VerifyAgentPhotoMutation.VerifyAgentPhoto {
        return VerifyAgentPhotoMutation.VerifyAgentPhoto.read(responseReader)
    }
}
