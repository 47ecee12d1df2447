/*
 * Serves BankApi by delegating to BankRemote, turning each bank entity into its domain model
 * through BankMapper, while account name lookups pass through unchanged.
 */
package ng.verifyme.agent.data.repositories.bank

import io.reactivex.Observable
import app.api.BankApi
import ng.verifyme.agent.data.mappers.BankMapper
import ng.verifyme.agent.domain.model.Bank

class BankRepositoryImpl(
    private val _remote: BankRemote,
    private val _mapper: BankMapper
) : BankApi {

    /**
     * Maps each emitted list one element at a time, so order and size are kept and an empty list
     * stays empty.
     */
    override fun getBanks(): Observable<List<Bank>> =
        _remote
            .getBanks()
            .map { banks -> banks.map { _mapper.toDomain(it) } }

    override fun resolveAccountName(bankId: Int, accountNo: String): Observable<String> =
        _remote.resolveAccountName(bankId, accountNo)
}
