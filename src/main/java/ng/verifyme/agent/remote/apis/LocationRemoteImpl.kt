/*
 * Fetches states and LGAs from the GraphQL API through Apollo's Rx2 query wrapper and turns them
 * into data-layer entities. Each method runs one query, passes the leading error message to
 * ErrorHandler, and then maps every item of the returned list with the matching LocationMapper
 * method. States are requested for the fixed country id in the companion object. LGAs come either
 * per state or from the query for LGAs the agent can filter by.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxQuery
import io.reactivex.Observable
import ng.verifyme.agent.data.model.location.LgaEntity
import ng.verifyme.agent.data.model.location.StateEntity
import ng.verifyme.agent.data.repositories.location.LocationRemote
import ng.verifyme.agent.remote.FetchFilterableLgasForAgentQuery
import ng.verifyme.agent.remote.LgasQuery
import ng.verifyme.agent.remote.StatesQuery
import ng.verifyme.agent.remote.mappers.LocationMapper
import ng.verifyme.agent.remote.util.ErrorHandler

class LocationRemoteImpl(
    private val _apolloClient: ApolloClient,
    private val _mapper: LocationMapper
) : LocationRemote {

    override fun getStates(): Observable<List<StateEntity>> {
        return _apolloClient.rxQuery(StatesQuery(NIGERIA_COUNTRY_ID))
            .map { response ->
                // Only the first GraphQL error is reported
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                val dataTypes = response.data?.states
                dataTypes?.map { _mapper.mapState(it) }
            }
    }

    override fun getFilterableLgas(): Observable<List<LgaEntity>> {
        return _apolloClient.rxQuery(FetchFilterableLgasForAgentQuery())
            .map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                val dataTypes = response.data?.fetchFilterableLgasForAgent
                dataTypes?.map { _mapper.mapFilterableLga(it) }
            }
    }

    override fun getLgas(stateId: Int): Observable<List<LgaEntity>> {
        // The generated query takes the state id as a Double, so stateId 7 is sent as 7.0.
        return _apolloClient.rxQuery(LgasQuery(stateId.toDouble()))
            .map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                val dataTypes = response.data?.lgas
                dataTypes?.map { _mapper.mapLga(it) }
            }
    }

    companion object {
        /**
         * Country id passed to StatesQuery, held as a Double to match the query's argument type.
         */
        const val NIGERIA_COUNTRY_ID = 1.0
    }
}
