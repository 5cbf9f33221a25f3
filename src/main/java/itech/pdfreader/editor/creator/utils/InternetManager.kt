/*
 * Reports internet availability to a caller-supplied callback. On API 24 and above, it registers a
 * default-network callback that posts true when a network becomes available and false when it is
 * lost. On older versions, it checks the active network once on the IO dispatcher and posts the
 * result to the main thread. A missing ConnectivityManager reports false synchronously. The
 * listener field is shared across calls.
 */
package itech.pdfreader.editor.creator.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object InternetManager {

    /**
     * Shared by every call, and each launch names its dispatcher explicitly.
     */
    private val scope = MainScope()

    fun observerInternet(context: Context, onChange: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (manager == null) {
            onChange(false)
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val callback = object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    // Network callbacks don't arrive on the main thread, so onChange is posted
                    // there.
                    scope.launch(Dispatchers.Main) { onChange(true) }
                }
                override fun onLost(network: Network) {
                    scope.launch(Dispatchers.Main) { onChange(false) }
                }
            }

            // Only the latest callback stays registered, so repeated calls don't pile them up.
            listener?.let { manager.unregisterNetworkCallback(it) }
            listener = callback

            manager.registerDefaultNetworkCallback(callback)
        } else {
            // Without a default network callback, report the current state once
            scope.launch(Dispatchers.IO) {
                val available = isNetworkAvailable(manager)
                withContext(Dispatchers.Main) {
                    onChange(available)
                }
            }
        }
    }

    /**
     * Holds the callback registered by the latest API 24+ call, so the next call can unregister it
     * first.
     */
    private var listener: ConnectivityManager.NetworkCallback? = null


    private fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean {

        // No active network, or no capabilities for it, both count as offline.
        val network = connectivityManager.activeNetwork ?: return false

        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi or cellular transport counts, so an Ethernet-only active network returns
        // false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }


}
