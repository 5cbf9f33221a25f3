/*
 * Stores app flags in one private SharedPreferences file behind a Hilt singleton, covering
 * purchase state, selected language, tutorial completion and whether the subscription screen was
 * shown. Writes are launched on an IO coroutine scope and return at once, so a read made right
 * after a write may still see the old value. The async getters read on IO and pass the value to
 * their callback on the main dispatcher. The plain getters read on the calling thread.
 */
package itech.pdfreader.editor.creator.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import itech.pdfreader.editor.creator.ui.BaseActivity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class PrefManager @Inject constructor(
    @param:ApplicationContext var context: Context
) {
    /**
     * This scope is not tied to any lifecycle, so launched writes run to completion on their own.
     */
    private val coroutinesIO: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var prefs: SharedPreferences = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        coroutinesIO.launch {
            prefs.edit {
                putBoolean(key, value)
            }
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    /**
     * The default here is true, unlike getBoolean's false, so a missing key reports true to the
     * callback.
     */
    fun getBooleanAsync(key: String, defaultValue: Boolean = true, result: (Boolean) -> Unit) {
        coroutinesIO.launch {
            val value = prefs.getBoolean(key, defaultValue)

            withContext(Dispatchers.Main) {
                result(value)
            }
        }
    }


    fun isAlreadyPurchasedAsync(onResult: (Boolean) -> Unit) {
        coroutinesIO.launch {
            val purchased = prefs.getBoolean("KEY_IS_ALREADY_PURCHASED", false)
            withContext(Dispatchers.Main) {
                onResult(purchased)
            }
        }
    }

      /**
       * The static field is set before the background write lands, so the running process sees the
       * new code right away.
       */
      fun setLanguageSelected(langCode: String) {
        BaseActivity.selectedLanguage = langCode
        coroutinesIO.launch {
            prefs.edit().putString("selected_language", langCode).apply()
        }
    }

     /**
      * This returns "en" when no language is stored. The callback overload below returns null
      * instead, which lets callers detect that no language was ever chosen.
      */
     fun getSelectedLanguage(): String? {
        return prefs.getString("selected_language", "en")
    }
     fun getSelectedLanguage(onResult: (String?) -> Unit) {
        coroutinesIO.launch {
            val result = prefs.getString("selected_language", null);
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    fun isTutorialCompleted(): Boolean {
        return prefs.getBoolean(tutorialKey, false)
    }

    fun setTutorialCompleted() {
        coroutinesIO.launch {
            prefs.edit().putBoolean(tutorialKey, true).apply()
        }
    }
    fun isSubShown(): Boolean {
        return prefs.getBoolean(subShownKey, false)
    }

    fun setSubShown() {
        coroutinesIO.launch {
            prefs.edit().putBoolean(subShownKey, true).apply()
        }
    }

    /**
     * The companion helpers open the same "preferenceName" file, so values they write are visible
     * to instance methods, and the reverse.
     */
    companion object {
        const val tutorialKey = "tutorial_completed"
        const val subShownKey = "sub_shown"

        /**
         * Each call creates a new IO scope.
         */
        fun putBoolean(context: Context, key: String, value: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE)
                    .edit { putBoolean(key, value) }
            }
        }

        fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean {
            return context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue)
        }


    }
}
