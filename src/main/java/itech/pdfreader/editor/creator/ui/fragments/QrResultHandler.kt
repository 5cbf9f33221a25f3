package itech.pdfreader.editor.creator.ui.fragments

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

/**
 * Handles the result of QR code scanning.
 *
 * @property strResult The scanned text content from the QR code.
 * @property activity The scanner activity used for launching browser if valid URL.
 */
internal class QrResultHandler(
    private val strResult: String,
    private val activity: RelaunchScannerActivity
) : (Boolean) -> Unit {

    /**
     * If the result is a valid URL and [confirmed] is true, opens it with an ACTION_VIEW intent.
     *
     * @param confirmed Whether the scanned result should be opened
     */
    override fun invoke(confirmed: Boolean) {
        // Declined results, and text that URLUtil does not accept as a URL, are ignored silently;
        // nothing is shown or launched for them.
        if (confirmed && URLUtil.isValidUrl(strResult)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strResult))
            activity.startActivity(intent)
        }
    }
}
