/*
 * Reads and writes booleans in the app's default preferences file, so keys here are shared with
 * any other code using that file.
 */
package itech.pdfreader.editor.creator.ads

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Small key-value store over the app's default shared preferences.
 */
class TinyDB(context: Context) {
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A key that was never written reads as false.
     */
    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk later, so a read straight after sees the
        // new value.
        preferences.edit().putBoolean(key, value).apply()
    }
}
