/*
 * Adds a one-shot observe helper for LiveData.
 */
package agent.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

// Delivers only the first value, then detaches itself.
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            // Removed before forwarding, so a value set inside the callback is not delivered
            // again.
            removeObserver(this)

            observer.onChanged(t)
        }
    })
}
