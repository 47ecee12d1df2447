package usecase

import executor.PostExecutionThread
import i9.k_2

abstract class ObservableUseCase<T, in Params>(private val postExecutionThread: PostExecutionThread) {

    private val disposables = l9.a_2()

    // Subscribes the observer with the schedulers set and keeps the subscription for dispose()
    open fun execute(observer: s9.b_2<T>, params: Params? = null) {
        // Built anew on each execute, so every call adds its own subscription to disposables.
        val observable: k_2<T> = this.buildUseCaseObservable(params)
            .w(u9.a_2.b())
            .q(postExecutionThread.scheduler, true)
        val disposable: s9.b_2<T> = observable.x(observer)
        addDisposable(disposable)
    }

    private fun addDisposable(disposable: l9.b_2) {
        disposables.b(disposable)
    }

    abstract fun buildUseCaseObservable(params: Params?): k_2<T>

    /**
     * Ends every subscription from execute; repeated calls are skipped by the isDisposed check.
     */
    fun dispose() {
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }
}
