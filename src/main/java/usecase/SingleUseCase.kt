/*
 * Base for use cases that yield one value: subclasses build the Single, execute() subscribes it on
 * the io scheduler and delivers on the post-execution scheduler, and each subscription joins one
 * CompositeDisposable cancelled by dispose().
 */
package usecase

import executor.PostExecutionThread
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

abstract class SingleUseCase<T, in Params>(
    private val postExecutionThread: PostExecutionThread
) {

    /**
     * Shared by all executions; after dispose(), anything added is disposed at once, so the
     * instance cannot be reused.
     */
    private val disposables = CompositeDisposable()

    // Subscribes the observer with the schedulers set and keeps the subscription for dispose()
    open fun execute(singleObserver: DisposableSingleObserver<T>, params: Params?) {
        val single = this.buildUseCaseSingle(params)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
        val disposable: DisposableSingleObserver<T> = single.subscribeWith(singleObserver)
            addDisposable(disposable)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    abstract fun buildUseCaseSingle(params: Params?): Single<T>

    fun dispose() {
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }
}
