/*
 * Shows OCR text passed in through the intent and lets the user edit, copy, share or save it as a
 * text file. onCreate reads the extra into result, initViews puts it on screen and wires the
 * buttons, and invalidateEditMode applies the editMode flag to the text view and the edit button.
 * Save, share and copy each lock those three buttons for 1500 ms through disableViews. A
 * successful save opens the convert result screen and closes this activity.
 */
package itech.pdfreader.editor.creator.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.core.content.ContextCompat
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivityOcractivityBinding
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.utils.afterDelay
import itech.pdfreader.editor.creator.utils.copyText
import itech.pdfreader.editor.creator.utils.getTextFolderPath
import itech.pdfreader.editor.creator.utils.openConvertResultScreen
import itech.pdfreader.editor.creator.utils.shareTexts
import itech.pdfreader.editor.creator.utils.showToast
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Calendar

class OCRActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityOcractivityBinding by lazy {
        ActivityOcractivityBinding.inflate(layoutInflater)
    }


    /**
     * Text of the "OcrResult" extra, or empty when the extra is missing; it only seeds the view,
     * and later actions read txtResult instead.
     */
    private var result: String = ""


    private var editMode = false

    override fun onStart() {
        setLocale()
        super.onStart()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getValueFrommIntent()
        initViews()

        // Starts read-only, so the view and the edit button agree before the first tap.
        editMode = false
        invalidateEditMode()
    }

    private fun getValueFrommIntent() {
        result = intent?.getStringExtra("OcrResult") ?: ""
    }

    private fun initViews() = with(binding) {
        txtResult.isSelected = true
        // Lets long OCR text scroll inside the view.
        txtResult.movementMethod = ScrollingMovementMethod()
        txtResult.setText(result)

        btnSave.setOnClickListener {
            disableViews()
            createTextFile()
        }
        txtEdit.setOnClickListener {
            editMode = editMode.not()
            invalidateEditMode()
        }
        txtShare.setOnClickListener {
            disableViews()
            shareTexts(txtResult.text.toString())
        }

        txtCopy.setOnClickListener {
            disableViews()
            copyText(txtResult.text.toString())
        }

        imgBack.setOnClickListener {
            backPressed()
        }
    }

    private fun invalidateEditMode() = with(binding) {
        if (editMode) {
            txtResult.isClickable = true
            txtResult.isFocusable = true
            txtResult.isFocusableInTouchMode = true
            // Puts the cursor after the last character when editing begins.
            txtResult.setSelection(txtResult.text.length)

            val editIcon = ContextCompat.getDrawable(
                this@OCRActivity,
                R.drawable.ic_done_edit
            )
            editIcon?.setBounds(0, 0, editIcon.intrinsicWidth, editIcon.intrinsicHeight)
            txtEdit.setCompoundDrawablesWithIntrinsicBounds(null, editIcon, null, null)
            txtEdit.text = getString(R.string.done)
        } else {
            txtResult.isClickable = false
            txtResult.isFocusable = false
            txtResult.isFocusableInTouchMode = false

            val editIcon = ContextCompat.getDrawable(
                this@OCRActivity,
                R.drawable.ic_edit_text
            )
            editIcon?.setBounds(0, 0, editIcon.intrinsicWidth, editIcon.intrinsicHeight)
            txtEdit.setCompoundDrawablesWithIntrinsicBounds(null, editIcon, null, null)
            txtEdit.text = getString(R.string.edit)
        }
    }

    /**
     * Only save, share and copy are toggled; edit and back stay usable during the lock.
     */
    private fun enableViews(enable : Boolean = true) = with(binding) {
        btnSave.isEnabled = enable
        txtShare.isEnabled = enable
        txtCopy.isEnabled = enable
    }

    private fun disableViews() {
        enableViews(false)
        // Buttons come back after 1500 ms whether the action succeeded or failed.
        afterDelay(1500) {
            enableViews()
        }
    }

    private fun createTextFile() {
        try {
            // The name is the current time in milliseconds, so a save at 123456789 ms is written
            // as 123456789.txt.
            val fileName = "${Calendar.getInstance().timeInMillis}.txt"
            val newFile = File(getTextFolderPath(), fileName)

            // Removes any file with the same name, so the writer starts on an empty file.
            if (newFile.exists()) {
                newFile.delete()
            }

            newFile.createNewFile()
            // Writes the on-screen text, so edits made in edit mode are saved, not the original
            // intent extra. use closes the writer also when writing fails.
            FileWriter(newFile).use { writer ->
                writer.append(binding.txtResult.text)
                writer.flush()
            }

            showToast(getString(R.string.file_saved_successfully))

            sentCallback(newFile.name)
        } catch (ex: IOException) {
            ex.printStackTrace()
            showToast(getString(R.string.something_went_wrong_please_try_again))
        }
    }


    override fun onResume() {
        super.onResume()
    }

    private fun sentCallback(fileName: String) {
        // Passes just the file name, tagged EnumType.Image; finish keeps Back from returning to
        // this screen.
        openConvertResultScreen(fileName, EnumType.Image)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
