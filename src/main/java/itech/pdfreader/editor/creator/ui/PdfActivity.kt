/*
 * Loads a PDF into pdfView. While the file rejects the password given, it keeps showing a dialog
 * that cannot be cancelled and retries with the typed password. Any other load error shows a toast
 * and closes the screen.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.shockwave.pdfium.PdfPasswordException
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivityPdfBinding
import itech.pdfreader.editor.creator.databinding.DialogLayoutPdfPasswordBinding
import itech.pdfreader.editor.creator.utils.getWindowWidth
import itech.pdfreader.editor.creator.utils.showToast
import java.io.File

/**
 * The PDF viewer. It shows the file named by the "filePath" extra under the "fileName" title, and
 * asks for the password when the file is locked.
 */
class PdfActivity : BaseActivity() {
    private val binding by lazy { ActivityPdfBinding.inflate(layoutInflater) }

    override fun onStart() {
        // setLocale is called before super.onStart each time the screen starts.
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing "filePath" extra gives File(""); the title uses "fileName" when it is present
        // and the file's name otherwise.
        val file = File(intent.getStringExtra("filePath") ?: "")
        binding.toolbarIncluded.txtTitle.text = intent.getStringExtra("fileName") ?: file.name
        binding.toolbarIncluded.imgBack.setOnClickListener { backPressed() }
        loadPdf(file, null)
    }

    private fun loadPdf(file: File, password: String?) {
        binding.pdfView.fromFile(file)
            .password(password)
            .onError { error ->
                // A locked file asks for its password again until it opens or the user cancels.
                if (error is PdfPasswordException) {
                    // password != null tells the first failure from later ones. The first load
                    // passes null, so the dialog asks for a password. Each retry passes the typed
                    // text, even an empty one, so its failure shows incorrect_password.
                    showPasswordDialog(file, password != null)
                } else {
                    showToast(getString(R.string.failed_to_load))
                    finish()
                }
            }
            .load()
    }

    private fun showPasswordDialog(file: File, wrongPassword: Boolean) {
        val dialogBinding = DialogLayoutPdfPasswordBinding.inflate(layoutInflater)
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        val dialog = Dialog(this).apply {
            setCancelable(false)
            setContentView(dialogBinding.root)
            window?.setBackgroundDrawable(ContextCompat.getDrawable(this@PdfActivity, R.drawable.dialog_background))
            window?.setLayout(getWindowWidth(0.9f), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialogBinding.tvTitle.text =
            getString(if (wrongPassword) R.string.incorrect_password else R.string.enter_pdf_password)
        dialogBinding.btnConfirm.setOnClickListener {
            // Dismissed before retrying, so a further failure opens a fresh dialog instead of
            // adding one on top of this one.
            dialog.dismiss()
            loadPdf(file, dialogBinding.etPassword.text.toString())
        }
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
            // Cancelling closes the viewer along with the dialog.
            finish()
        }
        dialog.show()
    }
}
