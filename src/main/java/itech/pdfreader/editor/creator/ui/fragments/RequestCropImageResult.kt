/*
 * Runs once recognized text is ready: it closes the progress dialog and then either opens the OCR
 * screen with the text or reports that no text was found.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Intent

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.ui.OCRActivity
import itech.pdfreader.editor.creator.utils.showToast

class RequestCropImageResult(private val fragment: ScannerFragment, private val text: String) :
    () -> Unit {

    override fun invoke() {
        fragment.dismissProgressDialog()
        if (text.isNotEmpty()) {
            // With no context attached, nothing is opened, but the dialog above is still
            // dismissed.
            fragment.context?.let {
                val intent = Intent(it, OCRActivity::class.java)
                // The whole recognized text travels as an intent extra under this key.
                intent.putExtra("OcrResult", text)
                fragment.startActivity(intent)
            }
        } else {
            fragment.context?.showToast(fragment.getString(R.string.no_text_found))
        }
    }

}
