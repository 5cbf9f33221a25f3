/*
 * Provides app-wide helpers used by the ad code. It holds top-level mutable settings for banner
 * ids and display flags, which any caller can read or assign. Extensions on Context and Window
 * share a file, hide the navigation bar, check connectivity and convert dp to pixels. A private
 * dialog reference is cleared by dismissAdLoadingDialog.
 */
package com.evtavo.office.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evtavo.office.officereader.R

const val languageKey = "selected_language"
const val preferenceName  = "preferenceName"

/**
 * These globals start empty or with fixed flags, and keep those values until some caller assigns
 * them.
 */
var bannerIdForViewerScreen = ""
var inlineBannerConfigValue = true
var bannerConfigValue = false

        var bannerIdInline = ""

/**
 * Sends the URI through a system chooser to apps that accept ACTION_SEND with any MIME type, and
 * grants the receiver read access to that URI. Any exception while building or starting the
 * chooser is caught and dropped.
 */
fun Context.shareFile(uriPath: Uri) {
    try {
        val textIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "*/*"
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_STREAM, uriPath)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(textIntent, getString(R.string.share)))
    } catch (e: Exception) {

    }
}


/**
 * Hides only the navigation bar, and a swipe shows it again briefly. It sets both the compat
 * insets controller and the older systemUiVisibility flags, and ignores any exception from either.
 */
fun Window.hideSystemUI() {
    try {
        WindowCompat.getInsetsController(this, decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
        }
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    } catch (e: Exception) {
    }
}
/**
 * Returns true only when there is an active network that reports Wi-Fi, cellular, Ethernet or
 * Bluetooth transport. No active network, missing capabilities or any other transport gives false.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}

/**
 * Uses the older NetworkInfo query, and is true only if an active network is present and reports
 * itself connected.
 */
fun Context.isNetworkConnected():Boolean{
    val cm=this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork:NetworkInfo?=cm.activeNetworkInfo
    return activeNetwork!=null && activeNetwork.isConnected
}

/**
 * Loads nothing; the body is intentionally empty.
 */
fun Activity.loadBannerAd(
    context: Activity,
    container: FrameLayout,
    adType: String,
    adUnitId: String,
    listener: BannerAdLoadListener? = null
) {

}

/**
 * Dismisses and forgets the dialog only while it is showing. A dialog that exists but is hidden
 * stays referenced.
 */
fun dismissAdLoadingDialog() {
    if (adLoadingDialog != null && adLoadingDialog!!.isShowing) {
        adLoadingDialog?.dismiss()
        adLoadingDialog = null
    }
}
private var adLoadingDialog: Dialog? = null



/**
 * Scales dp by the display density and truncates the result. For example, 10 dp at density 2.75
 * gives 27.5, which is returned as 27.
 */
fun Context.dpToPixels(dp: Float): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )
    return px.toInt()
}
