package usecase

import executor.PostExecutionThread

abstract class CompletableUseCase<in Params>(
    private val postExecutionThread: PostExecutionThread
) {

    /**
     * Every subscription made by execute is kept here until dispose; nothing removes them earlier.
     */
    private val disposables = l9.a_2()

    // Subscribes the observer with the schedulers set and keeps the subscription for dispose()
    open fun execute(observer: s9.a_2, params: Params? = null) {
        val completable: i9.a_2 = this.buildUseCaseCompletable(params)
            .e(u9.a_2.b())
            .c(postExecutionThread.scheduler)
        val disposable: s9.a_2 = completable.f(observer)
        addDisposable(disposable)
    }

    private fun addDisposable(disposable: l9.b_2) {
        disposables.b(disposable)
    }

    abstract fun buildUseCaseCompletable(params: Params?): i9.a_2

    /**
     * Ends all kept subscriptions; the isDisposed check turns a second call into a no-op.
     */
    fun dispose() {
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }
}
