/*
 * Holds a tab's label and an optional drawable icon, both read-only.
 */
package itech.pdfreader.editor.creator.model

import android.graphics.drawable.Drawable

data class MainTabModel(val name: String, val image: Drawable?)
