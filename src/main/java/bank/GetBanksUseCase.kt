package bank

import app.api.BankApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Bank
import usecase.ObservableUseCase

class GetBanksUseCase(
    _repository: BankApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<Bank>, Void?>(postExecutionThread) {

    /**
     * repository.getBanks() is returned as is on every call, so params plays no part and null is fine.
     */
    private val repository = _repository

    override fun buildUseCaseObservable(params: Void?): Observable<List<Bank>> {
        return getBanks(params)
    }

    fun getBanks(params: Void?): Observable<List<Bank>> {
        return repository.getBanks()
    }
}
