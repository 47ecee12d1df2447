package usecase

import executor.PostExecutionThread
import i9.q_2

abstract class SingleUseCase<T, in Params>(
    private val postExecutionThread: PostExecutionThread
) {

    private val disposables = l9.a_2()

    // Subscribes the observer with the schedulers set and keeps the subscription for dispose()
    open fun execute(singleObserver: s9.c_2<T>, params: Params?) {
        val single = this.buildUseCaseSingle(params)
            .j(u9.a_2.b())
            .g(postExecutionThread.scheduler)
        val disposable: s9.c_2<T> = single.k(singleObserver)
            addDisposable(disposable)
    }

    private fun addDisposable(disposable: l9.b_2) {
        disposables.b(disposable)
    }

    abstract fun buildUseCaseSingle(params: Params?): q_2<T>

    /**
     * Ends every kept subscription; a second call does nothing because of the check.
     */
    fun dispose() {
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }
}
