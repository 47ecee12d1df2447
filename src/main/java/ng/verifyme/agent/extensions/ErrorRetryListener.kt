package ng.verifyme.agent.extensions

/**
 * Called by the retry action of a snackbar made with showRetrySnackbar or showActionSnackbar.
 */
interface ErrorRetryListener {
    fun onRetry()
}
