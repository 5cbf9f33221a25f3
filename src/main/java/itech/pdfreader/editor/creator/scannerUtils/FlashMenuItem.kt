/*
 * One row of the flash-mode popup: its icon, its label, the radio drawable that marks it as
 * selected, and the flash state it selects.
 */
package itech.pdfreader.editor.creator.scannerUtils

import android.graphics.drawable.Drawable
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.FlashStatusEnum

data class FlashMenuItem(
    var icon: Drawable? = null,
    var title: String = "",
    var radioIcon: Drawable? = null,
    var type: FlashStatusEnum = FlashStatusEnum.OffFlash
)
