/*
 * Closes the progress dialog, then opens OCRActivity with the recognized text, or shows a no-text
 * toast when there is none.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Intent

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ui.OCRActivity
import itech.pdfreader.editor.creator.utils.showToast

class RelaunchScannerActivityShowOcrResult(
    private val activity: RelaunchScannerActivity,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        showResult()
    }

    private fun showResult() {
        activity.dismissProgressDialog()
        // Only an empty string counts as no text; whitespace alone still opens the result screen.
        if (text.isNotEmpty()) {
            val intent = Intent(activity, OCRActivity::class.java)
            // The text travels as an Intent extra under the key OcrResult.
            intent.putExtra("OcrResult", text)
            activity.startActivity(intent)
        } else {
            activity.showToast(activity.getString(R.string.no_text_found))
        }
    }
}
