package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2
import ng.verifyme.agent.remote.FetchFailedVerificationReasonsQuery.Data

/**
 * Same full-response parse as the mapper returned by the query's c().
 */
class DataMapper : j_2<Data> {
    override fun a(responseReader: l_2): Data {
        return Data.readData(responseReader)
    }
}
