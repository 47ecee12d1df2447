/*
 * Base for use cases that yield a Completable: subclasses build it in buildUseCaseCompletable,
 * execute() subscribes it on the io scheduler and delivers on the post-execution scheduler, and
 * every subscription joins one CompositeDisposable that dispose() cancels.
 */
package usecase

import executor.PostExecutionThread
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<in Params>(
    private val postExecutionThread: PostExecutionThread
) {

    /**
     * Shared by all execute() calls; once disposed, anything added later is disposed at once, so
     * the instance cannot run again.
     */
    private val disposables = CompositeDisposable()

    // Subscribes the observer with the schedulers set and keeps the subscription for dispose()
    open fun execute(observer: DisposableCompletableObserver, params: Params? = null) {
        val completable: Completable = this.buildUseCaseCompletable(params)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
        val disposable: DisposableCompletableObserver = completable.subscribeWith(observer)
        addDisposable(disposable)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    abstract fun buildUseCaseCompletable(params: Params?): Completable

    fun dispose() {
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }
}
