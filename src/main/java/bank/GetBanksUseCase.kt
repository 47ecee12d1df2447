package bank

import app.api.BankApi
import executor.PostExecutionThread
import i9.k_2
import ng.verifyme.agent.domain.model.Bank
import usecase.ObservableUseCase

class GetBanksUseCase(
    _repository: BankApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<Bank>, Void?>(postExecutionThread) {

    /**
     * repository.banks is returned as is on every call, so params plays no part and null is fine.
     */
    private val repository = _repository

    override fun buildUseCaseObservable(params: Void?): k_2<List<Bank>> {
        return getBanks(params)
    }

    fun getBanks(params: Void?): k_2<List<Bank>> {
        return repository.banks
    }
}
