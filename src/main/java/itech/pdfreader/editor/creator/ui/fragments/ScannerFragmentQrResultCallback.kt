/*
 * Opens the scanned text in a viewing app only when the caller reports it valid and URLUtil
 * accepts it as a URL. Otherwise nothing happens.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

internal class ScannerFragmentQrResultCallback(
    private val strResult: String,
    private val fragment: ScannerFragment
) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        if (valid && URLUtil.isValidUrl(strResult)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strResult))
            fragment.startActivity(intent)
        }
    }
}
