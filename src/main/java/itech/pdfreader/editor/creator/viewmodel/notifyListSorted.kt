/*
 * Runs the optional list-sorted callback, doing nothing when it is null.
 */
package itech.pdfreader.editor.creator.viewmodel

internal fun notifyListSorted(
    onComplete: (() -> Unit)?
) {
    onComplete?.invoke()
}
