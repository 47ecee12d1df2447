package ng.verifyme.agent.domain.callback

/*
 * The use-case observers, under the package some view models import them from.
 */

typealias CallbackObserver<T> = observers.CallbackObserver<T>

typealias ListCallbackObserver<T> = observers.ListCallbackObserver<T>
