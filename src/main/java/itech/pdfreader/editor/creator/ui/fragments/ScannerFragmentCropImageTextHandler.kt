/*
 * Schedules, through afterDelay with 1500 ms, a RequestCropImageResult built from the fragment and
 * the received text.
 */
package itech.pdfreader.editor.creator.ui.fragments

import itech.pdfreader.editor.creator.utils.afterDelay

internal class ScannerFragmentCropImageTextHandler(
    private val fragment: ScannerFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        afterDelay(1500L,
            RequestCropImageResult(fragment, text)
        )
    }
}
