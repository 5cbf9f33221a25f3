/*
 * Stores and reads a few app settings (a saved language, a first-run flag and a remembered
 * position) in one private SharedPreferences file named by PreferenceConstants. Each setter opens
 * that file, writes one key and calls commit; each getter reads the same key back with its own
 * fallback default. Two setter/getter pairs share the FIRST_TIME key, so they change the same
 * stored value but return different defaults before anything has been written.
 */
package itech.pdfreader.editor.creator.utils

import android.content.Context

object ApplicationPreferencePdf {
    fun setSaveLanguage(value: String, context: Context) {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(PreferenceConstants.SAVE_LANGUAGE, value)
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit()
    }
    fun getSaveLanguage(context: Context): String? {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        // Returns "en" when no language has been saved yet.
        return prefs.getString(
            PreferenceConstants.SAVE_LANGUAGE,
            "en"
        )
    }

    fun setUserFirstTime(value: Boolean, context: Context) {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(PreferenceConstants.FIRST_TIME, value)
        editor.commit()
    }

    fun getIsUserFirstTime(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        // Defaults to true when the key is unset, while getFirstTimeUser reads the same key with a
        // default of false.
        return prefs.getBoolean(
            PreferenceConstants.FIRST_TIME,
            true
        )
    }

    fun reMemberCurrenPos(value: Int, context: Context) {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt(PreferenceConstants.ReMemberCurrentPosition, value)
        editor.commit()
    }

    fun getreMemberCurrenPos(context: Context): Int {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        // Defaults to position 0 before anything has been remembered.
        return prefs.getInt(
            PreferenceConstants.ReMemberCurrentPosition,
            0
        )
    }

    fun setFirstTimeUser(value: Boolean, context: Context) {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(PreferenceConstants.FIRST_TIME, value)
        editor.commit()
    }

    fun getFirstTimeUser(context: Context): Boolean {
        val prefs =
            context.getSharedPreferences(PreferenceConstants.APPLICATION_PREFERENCE, Context.MODE_PRIVATE)
        return prefs.getBoolean(
            PreferenceConstants.FIRST_TIME,
            false
        )
    }


    object PreferenceConstants {
        const val APPLICATION_PREFERENCE = "application"
        const val SAVE_LANGUAGE = "lang"
        const val FIRST_TIME = "firstTime"
        /**
         * The position is stored under the plain key "index" in the same file as the other
         * settings.
         */
        const val ReMemberCurrentPosition = "index"
    }
}
