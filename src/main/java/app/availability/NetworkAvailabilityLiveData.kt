/*
 * Publishes true when a Wi-Fi or cellular network becomes available and false when one is lost or
 * the request cannot be met. The callback is registered with ConnectivityManager only while the
 * LiveData has active observers and is unregistered when they leave. Nothing is posted at
 * registration itself, so observers see no value until the system calls back.
 */
package app.availability

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class NetworkAvailabilityLiveData(private val connectivityManager: ConnectivityManager):
    LiveData<Boolean>() {

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postValue(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postValue(false)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                postValue(false)
            }
        }

    /**
     * Adding several transports to one request matches a network that has any of them, not all.
     */
    private fun buildNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    }

    override fun onActive() {
        super.onActive()
        connectivityManager.registerNetworkCallback(
            buildNetworkRequest(),
            networkCallback
        )
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
