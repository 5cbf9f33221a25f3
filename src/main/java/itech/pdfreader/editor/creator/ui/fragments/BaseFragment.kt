/*
 * Base for Hilt-injected fragments that can switch the app language from the saved preference.
 * setLocale reads prefManager, so it must run after injection, and it needs an attached activity.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.res.Configuration
import android.content.res.Resources
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.utils.PrefManager
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    @Inject
    lateinit var prefManager: PrefManager

    fun setLocale() {
        // Falls back to English when no language has been saved.
        val languageToLoad = prefManager.getSelectedLanguage() ?: "en"
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val resources: Resources = resources
        val config: Configuration = Configuration(resources.configuration)
        config.setLocale(locale)
        requireActivity().createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
