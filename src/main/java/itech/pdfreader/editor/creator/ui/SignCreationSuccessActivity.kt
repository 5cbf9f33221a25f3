/*
 * Shows the image file whose path arrives in the "filePath" intent extra, and logs a
 * create_esign_success analytics event each time the screen is created, including recreation.
 * Without that extra the screen leaves at once through onBackPressed. The home button replaces the
 * whole task with MainActivityNew.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.databinding.ActivitySignCreationSuccessBinding

class SignCreationSuccessActivity : BaseActivity() {
    private val binding by lazy { ActivitySignCreationSuccessBinding.inflate(layoutInflater) }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@SignCreationSuccessActivity)
        firebaseAnalytics.logEvent("create_esign_success", null)

        // Null when the starting intent carried no "filePath" string, in which case the image load
        // below falls into the back path.
        val filePath = intent?.getStringExtra("filePath")

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.imgHome.setOnClickListener {
            val intent = Intent(this, MainActivityNew::class.java)
            // NEW_TASK with CLEAR_TASK starts MainActivityNew as the root of a fresh task, and
            // finishAffinity also closes this screen and those beneath it.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finishAffinity()
        }

        filePath?.let {
            // Glide loads the file asynchronously and ties the request to the ImageView's
            // lifecycle.
            Glide.with(binding.ivResultImage)
                .load(it)
                .into(binding.ivResultImage)
        } ?: run {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
