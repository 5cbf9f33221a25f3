/*
 * Passes the delete result to the optional callback; null skips the call.
 */
package itech.pdfreader.editor.creator.viewmodel

internal fun notifyDeleteResult(
    onResult: ((Boolean) -> Unit)?,
    res: Boolean
) {
    onResult?.invoke(res)
}
