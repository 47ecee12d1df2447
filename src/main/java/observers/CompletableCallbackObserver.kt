package observers

import io.reactivex.observers.DisposableCompletableObserver

/**
 * Observer for completable use cases; subclasses handle onComplete and onError.
 */
abstract class CompletableCallbackObserver : DisposableCompletableObserver()
