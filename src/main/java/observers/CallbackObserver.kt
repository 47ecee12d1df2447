package observers

import io.reactivex.observers.DisposableSingleObserver

/**
 * Observer for single-value use cases. A subclass overrides onError and one of onSuccess, onNext
 * or publishResult: each default hands the value on to the next.
 */
abstract class CallbackObserver<T : Any> : DisposableSingleObserver<T>() {
    override fun onSuccess(t: T) = onNext(t)

    open fun onNext(t: T) = publishResult(t)

    open fun publishResult(result: T) {}
}
