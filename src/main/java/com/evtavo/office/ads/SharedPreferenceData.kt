/*
 * Keeps two values in the app's private preferences file named after the package: a subscription
 * flag and an integer under a viewer banner key. Each put writes asynchronously with apply. Each
 * get returns the given default when the key is absent.
 */
package com.evtavo.office.ads

import android.content.Context

object SharedPreferenceData {

    fun putBoolean(context: Context, value: Boolean) {
        val pref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean("key_subscription", value)
        editor.apply()
    }

    /**
     * Defaults to false, so callers see no subscription until putBoolean stores true.
     */
    fun getBoolean(
        context: Context,
        defaultValue: Boolean = false
    ): Boolean {
        val pref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return pref.getBoolean("key_subscription", defaultValue)

    }

    /**
     * Overwrites the single integer slot. Until this runs, getInteger returns 0 unless the caller
     * passes another default.
     */
    fun putInteger(context: Context, value: Int) {
        val pref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt("doc_viewer_adaptive_ban", value)
        editor.apply()
    }

    fun getInteger(context: Context, defaultValue: Int = 0): Int {
        val pref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return pref.getInt("doc_viewer_adaptive_ban", defaultValue)
    }
}
