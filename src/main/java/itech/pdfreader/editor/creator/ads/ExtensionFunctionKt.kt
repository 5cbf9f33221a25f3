/*
 * Shorthand extensions that set a view's visibility to gone or visible.
 */
@file:JvmName("ExtensionFunctionKt")

package itech.pdfreader.editor.creator.ads

import android.view.View

fun View.beGone() {
    visibility = View.GONE
}
fun View.beVisible() {
    visibility = View.VISIBLE
}
