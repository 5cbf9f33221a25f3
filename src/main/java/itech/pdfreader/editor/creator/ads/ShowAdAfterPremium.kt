/*
 * Opens a configured activity each time the app process returns to the foreground, unless the user
 * has purchased, the feature is off, an interstitial is flagged, or the current activity is in a
 * restricted list. It is used as a singleton through getInstance. registerLifecycleObserver must
 * be called with the Application before any callbacks arrive, and enableActivityAfterBackground
 * sets the target activity. The interstitial flag lives in OpenApp, so checkInterAdShown gates
 * this launch and OpenApp's ad together.
 */
package itech.pdfreader.editor.creator.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class ShowAdAfterPremium : Application.ActivityLifecycleCallbacks, LifecycleObserver,
    LifecycleEventObserver {

    private var enableAdAfterActivity: Boolean = false
    private var activityName: Class<*>? = null
    private var isAlreadyPurchase = false
    private var adRestrictedActivity: ArrayList<Class<out Activity>>? = arrayListOf()


    private var currentActivity: Activity? = null

    fun registerLifecycleObserver(appClass: Application) {
        appClass.registerActivityLifecycleCallbacks(this)
        // Adding this as a LifecycleEventObserver routes every process lifecycle event to
        // onStateChanged.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun checkInterAdShown(isInterAdShown: Boolean) {
        OpenApp.isInterstitialShown = isInterAdShown
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            if (!isAlreadyPurchase && enableAdAfterActivity && !OpenApp.isInterstitialShown) {
                currentActivity?.let {
                    // A null restriction list counts as empty, so every activity is allowed;
                    // entries match on the exact runtime class, so subclasses of a listed activity
                    // are not blocked.
                    if (!(adRestrictedActivity ?: emptyList<Class<out Activity>>()).contains(it::class.java)) {
                        // The "isFromOutSideApp" extra is set to true so the target activity can
                        // tell that it was opened on return from the background.
                        it.startActivity(
                            Intent(it, activityName).putExtra("isFromOutSideApp", true)
                        )
                    }
                }
            }
        }
    }

    /**
     * The enable flag, the target class and the restriction list are replaced together, and a call
     * without a list resets the restrictions to empty.
     */
    fun enableActivityAfterBackground(
        enableAdAfterActivity: Boolean,
        activityName: Class<*>,
        adRestrictedActivity: ArrayList<Class<out Activity>>? = arrayListOf()
    ) {
        this.enableAdAfterActivity = enableAdAfterActivity
        this.activityName = activityName
        this.adRestrictedActivity = adRestrictedActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }


    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity is cleared, so destroying some other activity keeps the
        // reference.
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        this.currentActivity = activity

    }

    override fun onActivityStopped(activity: Activity) {

    }

    fun setPurchaseStatus(isAlreadyPurchase: Boolean) {
        this.isAlreadyPurchase = isAlreadyPurchase

    }

    companion object {
        @Volatile
        private var instance: ShowAdAfterPremium? = null

        fun getInstance(): ShowAdAfterPremium = instance ?: synchronized(this) {
            instance ?: ShowAdAfterPremium().also { instance = it }
        }
    }
}
