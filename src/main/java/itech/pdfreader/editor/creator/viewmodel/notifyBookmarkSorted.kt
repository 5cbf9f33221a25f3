/*
 * Runs the optional sort-finished callback, doing nothing when it is null.
 */
package itech.pdfreader.editor.creator.viewmodel

internal fun notifyBookmarkSorted(
    onComplete: (() -> Unit)?
) {
    onComplete?.invoke()
}
