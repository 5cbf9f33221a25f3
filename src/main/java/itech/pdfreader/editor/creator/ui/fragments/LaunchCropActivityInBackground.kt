/*
 * Resolves a file path to a URI, decodes it into a bitmap, and opens the crop screen for that
 * image through the fragment's result launcher.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.content.Intent

import itech.pdfreader.editor.creator.ui.CropDocumentActivity
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.getBitmapFromUri
import itech.pdfreader.editor.creator.utils.getUriPath

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun launchCropActivityInBackground(context: Context, filePath: String, fragment: ScannerFragment) {
    // If the path gives no URI or the bitmap cannot be decoded, the function returns without
    // launching anything or showing a message.
    context.getUriPath(filePath)?.let { uri ->
        context.getBitmapFromUri(uri)?.let {
            // The crop screen reads the source bitmap from this shared holder
            GlobalConstants.original = it
            // The bitmap is stored before switching threads, so it is in place before the crop
            // screen starts.
            withContext(Dispatchers.Main) {
                try {
                    val intent = Intent(context, CropDocumentActivity::class.java)
                    fragment.requestCropImage.launch(intent)
                } catch (e: Exception) {

                }

            }
        }
    }


}
