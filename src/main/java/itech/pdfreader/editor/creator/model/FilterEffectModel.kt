/*
 * Pairs a named filter and its preview bitmap with a selection flag. The filter may be null.
 */
package itech.pdfreader.editor.creator.model

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.Filter

data class FilterEffectModel(
    var filterName: String,
    var image: Bitmap,
    var filter: Filter?,
    var isSelected: Boolean
)
