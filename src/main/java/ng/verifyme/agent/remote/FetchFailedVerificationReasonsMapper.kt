package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2
import ng.verifyme.agent.remote.FetchFailedVerificationReasonsQuery.FetchFailedVerificationReasons

/**
 * Parses only the nested object; throws if __typename, the list or any item is null.
 */
class FetchFailedVerificationReasonsMapper :
    j_2<FetchFailedVerificationReasons> {
    override fun a(responseReader: l_2): FetchFailedVerificationReasons {
        return FetchFailedVerificationReasons.readFetchFailedVerificationReasons(responseReader)
    }
}
