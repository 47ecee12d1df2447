package observers

import io.reactivex.observers.DisposableObserver

/**
 * Observer for stream use cases. A subclass overrides onError and one of onNext, onSuccess or
 * publishReasons: each default hands the value on to the next. Completion does nothing unless
 * overridden.
 */
abstract class ListCallbackObserver<T : Any> : DisposableObserver<T>() {
    override fun onNext(t: T) = onSuccess(t)

    open fun onSuccess(t: T) = publishReasons(t)

    open fun publishReasons(reasons: T) {}

    override fun onComplete() {}
}
