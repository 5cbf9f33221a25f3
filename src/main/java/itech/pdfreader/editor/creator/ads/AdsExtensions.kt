/*
 * Declares top-level mutable ad flags, a nullable interstitial callback and an itemViewType
 * constant.
 */
package itech.pdfreader.editor.creator.ads

var isAppOpenEnabled: Boolean = true
var onInterstitialClosedOrFailed: (() -> Unit)? = null
var isInterstitialShown = false


const val itemViewType = 0
