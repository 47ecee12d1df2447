package app.api

import i9.k_2
import ng.verifyme.agent.domain.model.Bank

/**
 * Bank operations interface
 */
interface BankApi {
    
    /**
     * Resolve account name from bank
     */
    fun resolveAccountName(bankId: Int, accountNo: String): k_2<String>
    
    /**
     * Get list of available banks
     */
    fun getBanks(): k_2<List<Bank>>
}
