/*
 * Hub screen for signatures, with links to create an e-signature, create a seal, or browse saved
 * creations. When the signature screen returns a drawable, it is saved on a background coroutine
 * while a progress dialog shows. The success screen then opens with the saved file path. The
 * result launchers are registered during construction, before any click handler can launch them.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import itech.pdfreader.editor.creator.databinding.ActivitySignBinding
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.openCreationSuccessActivity
import itech.pdfreader.editor.creator.utils.saveDrawableToMySignCreation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignActivity : BaseActivity() {
    private val binding by lazy { ActivitySignBinding.inflate(layoutInflater) }

    /**
     * Assigned in init, so launch() is valid by the time the click handlers set up in onCreate can
     * run.
     */
    private lateinit var createSignLauncher: ActivityResultLauncher<Intent>
    private lateinit var createSealLauncher: ActivityResultLauncher<Intent>

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and calling it
     * during construction meets that rule.
     */
    init {
        createSignLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    binding
                    // Acts only when the shared GlobalConstants.signatureDrawable is non-null; a
                    // RESULT_OK with no drawable leaves the screen unchanged and shows no dialog.
                    GlobalConstants.signatureDrawable?.let {
                        showProgressDialog()

                        // Save on the IO dispatcher, then show the result on the main thread
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Writing the image runs on Dispatchers.IO, and the returned path is
                            // what the success screen later loads.
                            val filePath = saveDrawableToMySignCreation(it)
                            // Dismissing the dialog and navigating both touch the UI, so they
                            // switch back to the main thread. The coroutine belongs to
                            // lifecycleScope and is cancelled if this activity is destroyed first.
                            withContext(Dispatchers.Main) {
                                dismissProgressDialog()
                                openCreationSuccessActivity(filePath)
                            }
                        }
                    }
                }
            }

        createSealLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    binding
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvCreateESign.setOnClickListener {
            launchCreateSign()
        }

        binding.tvCreateSeal.setOnClickListener {
            launchCreateSeal()
        }

        // Opened with a plain startActivity because no result comes back from the list screen.
        binding.tvMyCreation.setOnClickListener {
            startActivity(Intent(this, MySignCreationActivity::class.java))
        }
    }

    private fun launchCreateSign() {
        val intent = Intent(this, AddSignatureActivity::class.java)
        createSignLauncher.launch(intent)
    }

    private fun launchCreateSeal() {
        val intent = Intent(this, CreateSealActivity::class.java)
        createSealLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
    }

}
