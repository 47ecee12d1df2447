package app.api

import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.domain.model.State

/**
 * Location-related operations interface
 */
interface LocationApi {
    
    /**
     * Get list of all states
     */
    fun getStates(): Observable<List<State>>
    
    /**
     * Get list of all LGAs
     */
    fun getLgas(): Observable<List<Lga>>
    
    /**
     * Get LGAs by state ID
     */
    fun getLgasByState(stateId: Int): Observable<List<Lga>>
}
