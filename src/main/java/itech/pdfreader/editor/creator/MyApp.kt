/*
 * Application class that wires startup: it registers itself with ShowAdAfterPremium while being
 * constructed, then in onCreate loads Koin, updates the subscription status, sets up OpenApp and
 * reads the stored language into BaseActivity. Two supervisor scopes, one on Main and one on IO,
 * run background work, and onLowMemory cancels their running children while leaving the scopes
 * usable. setLocale applies the saved language to the app's resources on the IO scope.
 */
package itech.pdfreader.editor.creator

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import dagger.hilt.android.HiltAndroidApp
import itech.pdfreader.editor.creator.ads.OpenApp
import itech.pdfreader.editor.creator.ads.ShowAdAfterPremium
import itech.pdfreader.editor.creator.ads.updateSubscriptionStatus
import itech.pdfreader.editor.creator.billing.di.InitKoin
import itech.pdfreader.editor.creator.ui.BaseActivity
import itech.pdfreader.editor.creator.utils.PrefManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApp : Hilt_MyApp(), LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Runs at construction, before onCreate, so prefs is not injected yet and must not be used
     * here.
     */
    init {
        // Register the lifecycle observer
        ShowAdAfterPremium.getInstance().registerLifecycleObserver(this)
    }

    @Inject
    lateinit var prefs: PrefManager
    /**
     * With SupervisorJob, one failed child does not cancel the scope's other children.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val applicationScopeIO = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onLowMemory() {
        super.onLowMemory()
        // Only the running work is cancelled; later launches, including setLocale, still run.
        applicationScope.coroutineContext.cancelChildren()
        applicationScopeIO.coroutineContext.cancelChildren()
    }


    fun setLocale() {
        // The stored code becomes a Locale, for example "fr" gives Locale("fr"), which is set as
        // the JVM default before the app resources are updated.
        applicationScopeIO.launch {
            val languageCode = prefs.getSelectedLanguage()
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources = this@MyApp.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            this@MyApp.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    override fun onCreate() {
        super.onCreate()
        InitKoin(this).load()
        updateSubscriptionStatus(this@MyApp, false)
        OpenApp(this)
        applicationScope.launch {
            // The saved language arrives through a callback and falls back to "en" when it is
            // null.
            prefs.getSelectedLanguage {
                BaseActivity.selectedLanguage = it ?: "en"
            }
        }

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
