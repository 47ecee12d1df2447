/*
 * Serves LocationApi from LocationRemote alone, turning each emitted entity list into domain
 * models through LocationMapper element by element, so list order and size are kept.
 */
package ng.verifyme.agent.data.repositories.location

import io.reactivex.Observable
import app.api.LocationApi
import ng.verifyme.agent.data.mappers.LocationMapper
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.domain.model.State

class LocationRepositoryImpl(
    private val _mapper: LocationMapper,
    private val _remote: LocationRemote
) : LocationApi {

    override fun getStates(): Observable<List<State>> =
        _remote
            .getStates()
            .map { states -> states.map { _mapper.toStateDomain(it) } }

    /**
     * Uses the remote's filterable list rather than a per-state one; getLgasByState below is the
     * state-scoped variant.
     */
    override fun getLgas(): Observable<List<Lga>> =
        _remote
            .getFilterableLgas()
            .map { lgas -> lgas.map { _mapper.toLgaDomain(it) } }

    override fun getLgasByState(stateId: Int): Observable<List<Lga>> =
        _remote
            .getLgas(stateId)
            .map { lgas -> lgas.map { _mapper.toLgaDomain(it) } }
}
