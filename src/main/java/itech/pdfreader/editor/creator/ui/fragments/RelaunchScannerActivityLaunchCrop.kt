/*
 * Opens the crop screen through the activity's requestCropImage launcher; any exception thrown
 * while launching is caught and nothing else happens.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Intent

import itech.pdfreader.editor.creator.ui.CropDocumentActivity

internal fun RelaunchScannerActivity.launchCropActivity() {
    try {
        requestCropImage.launch(Intent(this, CropDocumentActivity::class.java))
    } catch (e: Exception) {

    }


}
