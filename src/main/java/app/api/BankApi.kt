package app.api

import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Bank

/**
 * Bank operations interface
 */
interface BankApi {
    
    /**
     * Resolve account name from bank
     */
    fun resolveAccountName(bankId: Int, accountNo: String): Observable<String>
    
    /**
     * Get list of available banks
     */
    fun getBanks(): Observable<List<Bank>>
}
