package app.api

import i9.k_2
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.domain.model.State

/**
 * Location-related operations interface
 */
interface LocationApi {
    
    /**
     * Get list of all states
     */
    fun getStates(): k_2<List<State>>
    
    /**
     * Get list of all LGAs
     */
    fun getLgas(): k_2<List<Lga>>
    
    /**
     * Get LGAs by state ID
     */
    fun getLgasByState(stateId: Int): k_2<List<Lga>>
}
