/*
 * Lets Room store Uri fields as text: null stays null, and any other value is parsed from or
 * printed to its string form.
 */
package itech.pdfreader.editor.creator.roomDb

import android.net.Uri
import androidx.room.TypeConverter

class Converter {


    @TypeConverter
    fun toUri(uri: String?): Uri? {
        return uri?.let { Uri.parse(it) }
    }

    @TypeConverter
    fun toString(uri: Uri?): String? {
        return uri?.toString()
    }
}
