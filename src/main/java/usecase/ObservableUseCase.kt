/*
 * Base for use cases that stream values: subclasses build the Observable, execute() subscribes it
 * on the io scheduler and delivers on the post-execution scheduler, and every subscription joins
 * one CompositeDisposable that dispose() cancels.
 */
package usecase

import executor.PostExecutionThread
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

abstract class ObservableUseCase<T, in Params>(private val postExecutionThread: PostExecutionThread) {

    private val disposables = CompositeDisposable()

    // Subscribes the observer with the schedulers set and keeps the subscription for dispose()
    open fun execute(observer: DisposableObserver<T>, params: Params? = null) {
        val observable: Observable<T> = this.buildUseCaseObservable(params)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler, true)
        val disposable: DisposableObserver<T> = observable.subscribeWith(observer)
        addDisposable(disposable)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    abstract fun buildUseCaseObservable(params: Params?): Observable<T>

    fun dispose() {
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }
}
