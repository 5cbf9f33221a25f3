/*
 * Holds a menu entry's optional icon, its title and a width and height, with defaults for any
 * value left out.
 */
package com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils

import android.graphics.drawable.Drawable

data class HdPowerMenuItem(
    var icon: Drawable? = null,
    var title: String = "",
    var width:Int = 1280,
    var height:Int = 786,
)
