/*
 * Takes recognized text and, after a 1500 ms delay, hands it to
 * RelaunchScannerActivityShowOcrResult for display.
 */
package itech.pdfreader.editor.creator.ui.fragments

import itech.pdfreader.editor.creator.utils.afterDelay

class RelaunchScannerActivityOcrTextListener(private val activity: RelaunchScannerActivity) :
    Function1<String, Unit> {
    override fun invoke(text: String) {
        afterDelay(1500L, RelaunchScannerActivityShowOcrResult(activity, text))
    }
}
