package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Gives the same result as the mapper returned by VerifyAgentPhotoMutation.c().
 */
class DataResponseMapper : j_2<VerifyAgentPhotoMutation.Data> {
    override fun a(responseReader: l_2): VerifyAgentPhotoMutation.Data {
        return VerifyAgentPhotoMutation.Data.read(responseReader)
    }
}
