/*
 * Remote source for the bank list and for resolving the account name of a bank and account number.
 */
package ng.verifyme.agent.data.repositories.bank

import io.reactivex.Observable
import ng.verifyme.agent.data.model.bank.BankEntity

interface BankRemote {
    fun getBanks(): Observable<List<BankEntity>>
    fun resolveAccountName(bankId: Int, accountNo: String): Observable<String>
}
