/*
 * Resolves an account name for a bank id and account number through BankApi, as an
 * ObservableUseCase whose execute() runs it on the io scheduler and delivers on the post-execution
 * thread.
 */
package bank

import app.api.BankApi
import executor.PostExecutionThread
import io.reactivex.Observable
import usecase.ObservableUseCase

class GetAccountUseCase(_repository: BankApi,
                        postExecutionThread: PostExecutionThread) :
        ObservableUseCase<String, GetAccountUseCase.Params>(postExecutionThread) {

    private val repository = _repository

    override fun buildUseCaseObservable(params: Params?): Observable<String> {
        // Null params throw here, inside execute(), before anything subscribes.
        params ?: throw IllegalArgumentException("Params can't be null")
        return repository.resolveAccountName(params.bankId, params.accountNo)
    }

    data class Params constructor(val bankId: Int, val accountNo: String) {

        companion object Factory {

            fun create(bankId: Int, accountNo: String): Params {
                return Params(bankId, accountNo)
            }
        }
    }
}
