/*
 * Remote source of location entities: all states, a filterable Lga list, and the Lgas of one state
 * picked by its id.
 */
package ng.verifyme.agent.data.repositories.location

import io.reactivex.Observable
import ng.verifyme.agent.data.model.location.LgaEntity
import ng.verifyme.agent.data.model.location.StateEntity

interface LocationRemote {
    fun getStates(): Observable<List<StateEntity>>
    fun getFilterableLgas(): Observable<List<LgaEntity>>
    fun getLgas(stateId: Int): Observable<List<LgaEntity>>
}
