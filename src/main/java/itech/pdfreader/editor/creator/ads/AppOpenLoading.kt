/*
 * Inflates its layout once per dialog and sizes the window to fill the screen; closing it is left
 * to whoever showed it.
 */
package itech.pdfreader.editor.creator.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import itech.pdfreader.editor.creator.databinding.LayoutAppOpenLoadingBinding

/**
 * Full-screen "loading ad" screen shown over the current activity while the app open ad opens.
 */
class AppOpenLoading(activity: Activity) : Dialog(activity) {
    private val binding = LayoutAppOpenLoadingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Back presses and outside touches cannot close it; only a dismiss call from code does.
        setCancelable(false)
        // The white background hides whatever the activity shows behind.
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
