/*
 * Collects filter thumbnail models, then processThumbs scales each image to a square thumbnail and
 * runs its filter on it in place, adding each model to a result list. Calling processThumbs again
 * without clearThumbs processes the same models a second time and appends duplicates. clearThumbs
 * replaces both lists with empty ones.
 */
package itech.pdfreader.editor.creator.scannerUtils

import android.content.Context
import android.graphics.Bitmap
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.model.FilterEffectModel

object ThumbnailManager {

    private var filterThumbs: MutableList<FilterEffectModel> = ArrayList(10)
    private var processedThumbs: MutableList<FilterEffectModel> = ArrayList(10)

    fun addThumb(thumbnailItem: FilterEffectModel) {
        filterThumbs.add(thumbnailItem)
    }

    private fun getScaledBitmap(source: Bitmap, size: Int): Bitmap {
        // Width and height are both set to size, so the aspect ratio is not kept; false turns off
        // bilinear filtering.
        return Bitmap.createScaledBitmap(source, size, size, false)
    }

    fun processThumbs(context: Context): MutableList<FilterEffectModel> {
        for (thumbnailItem in filterThumbs) {
            val thumbSize = context.resources.getDimension(R.dimen.thumbnail_size)
            thumbnailItem.image = getScaledBitmap(thumbnailItem.image, thumbSize.toInt())
            // Throws if a model has no filter, and the models processed before it stay changed.
            thumbnailItem.image = thumbnailItem.filter!!.processFilter(thumbnailItem.image)
            processedThumbs.add(thumbnailItem)
        }
        return processedThumbs
    }

    fun clearThumbs() {
        filterThumbs = ArrayList()
        processedThumbs = ArrayList()
    }
}
