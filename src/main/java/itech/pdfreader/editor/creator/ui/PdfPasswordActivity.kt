/*
 * Lets the user pick a PDF, set a password on it and see the list of locked PDFs. The file list
 * comes from fileViewModel's live data, which is sorted and handed to FilesAdapter, and the
 * adapter's count decides between the list and the empty-state views. Picking a file through
 * SelectPdfActivity swaps mainLayout for resultlayout, and a successful encryption swaps them
 * back, clears the inputs and reloads the list. selectedPdfFile carries the chosen file from the
 * picker result to the create-password click.
 */
package itech.pdfreader.editor.creator.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.FilesAdapter
import itech.pdfreader.editor.creator.databinding.ActivityPdfPasswordBinding
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.onListRefresh
import itech.pdfreader.editor.creator.utils.showToast

/**
 * Hilt injects this screen's dependencies, and the class extends the generated
 * Hilt_PdfPasswordActivity.
 */
@AndroidEntryPoint
class PdfPasswordActivity : Hilt_PdfPasswordActivity() {
    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate, so every later
     * use sees the same views.
     */
    private val binding: ActivityPdfPasswordBinding by lazy { ActivityPdfPasswordBinding.inflate(layoutInflater) }
    /**
     * True while edtPassword shows plain text. It starts false, matching the show icon, and only
     * the touch listener flips it.
     */
    var passwordShow = false
    var confirmPasswordShow = false
    var adapter: FilesAdapter? = null
    /**
     * Set from the picker result and read by the create-password click. It is reset to null after
     * success, so a second tap without a new pick does nothing.
     */
    var selectedPdfFile: FileModel? = null

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, which
     * the result API requires.
     */
    private val selectPdfLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older versions
            // fall back to the deprecated untyped one.
            val fileModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("FileModel", FileModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<FileModel>("FileModel")
            }
            // A missing or null "FileModel" extra leaves the screen and the selection unchanged.
            fileModel?.let {
                selectedPdfFile = it
                binding.resultlayout.visibility = View.VISIBLE
                binding.mainLayout.visibility = View.GONE
                binding.selectedPdfNameTv.text = it.fileName
            }
        }
    }

    override fun onStart() {
        // setLocale runs before super.onStart, so the locale is applied before the activity
        // becomes visible.
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbarIncluded.txtTitle.text = getString(R.string.locked_files)
        initAdapter()
        setObserver()
        setListeners()
        // Loads the locked files at creation; the observers registered just above receive the
        // result.
        fileViewModel.loadLockedPdfFiles()

    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume so the shared onListRefresh callback reloads this screen's
        // list while it is in front.
        onListRefresh = { fileViewModel.loadLockedPdfFiles() }
    }

    private fun initAdapter() {
        binding.lockedPdfRv.layoutManager = LinearLayoutManager(this)
        adapter = FilesAdapter(this, true)
        binding.lockedPdfRv.adapter = adapter
        adapter?.apply {
            // A count of zero or less switches to the empty-state views. For example, count 0
            // gives updateFilesList(true).
            onListUpdated = { count -> updateFilesList(count <= 0) }
            optionClick = { fileItem, view ->
                showOptionPopUp(view, fileItem) {
                }
            }
            docClick = { file ->
                openFile(file)
            }
        }
    }

    private fun setObserver() {
        fileViewModel.loading.observe(this) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        fileViewModel.filesLists.observe(this) { list ->
            fileViewModel.sortList(list as MutableList<FileModel>) {
                adapter?.apply {
                    // toMutableList gives the adapter its own copy as the unfiltered list, apart
                    // from the list passed to finalizeList.
                    unfilteredList = list.toMutableList()
                    finalizeList(list)
                }
            }
        }
    }

    private fun setListeners() {
        binding.apply {
            btnSelectPdf.setOnClickListener {
                val intent = Intent(this@PdfPasswordActivity, SelectPdfActivity::class.java)
                selectPdfLauncher.launch(intent)
            }
            toolbarIncluded.imgBack.setOnClickListener {
                backPressed()
            }

            btnCreatePassword.setOnClickListener {
                // Both fields are trimmed, so "  ab " and "ab" count as the same password, and
                // spaces alone count as empty.
                val password = edtPassword.text.toString().trim()
                val confirmPassword = edtConfirmPassword.text.toString().trim()
                if (password.isEmpty() || confirmPassword.isEmpty()) {
                    showToast(getString(R.string.please_fill_all_fields))
                    return@setOnClickListener
                }
                if (edtPassword.text.toString().trim() != edtConfirmPassword.text.toString().trim()) {
                    showToast(getString(R.string.password_not_match))
                    return@setOnClickListener
                }
                // With no file selected, the click ends here without a toast or a progress dialog.
                val fileModel = selectedPdfFile ?: return@setOnClickListener
                showProgressDialog(EnumType.PdfPassword)
                // Both passwords come from the same UTF-8 bytes of the trimmed text, so the user
                // and owner passwords are identical.
                userPass = password.toByteArray()
                ownerPass = password.toByteArray()
                fileViewModel.startEncryption(
                    fileModel,
                    userPass = userPass!!,
                    ownerPass = ownerPass!!,
                ) { success ->
                    dismissProgressDialog()
                    if (success) {
                        showToast(
                            getString(R.string.now_file_is_password_protected)
                        )
                        // Reloads the list so the newly protected file appears, then restores the
                        // selection layout and clears the inputs and selection.
                        fileViewModel.loadLockedPdfFiles()
                        binding.mainLayout.visibility = View.VISIBLE
                        binding.resultlayout.visibility = View.GONE
                        binding.edtPassword.setText(null)
                        binding.edtConfirmPassword.setText(null)
                        selectedPdfFile = null
                    } else {
                        showToast(
                            getString(R.string.something_went_wrong_please_try_again)
                        )
                    }
                }
            }

            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Shows the toast on every change while the text is 10 or more characters
                    // long. For example, typing the 10th and then the 11th character shows it
                    // twice.
                    if (editable.toString().length >= 10) showToast(
                        getString(R.string.text_limit_reached)
                    )
                }
            })
            edtConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Same length check as the password field, applied to the confirmation field.
                    if (editable.toString().length >= 10) showToast(
                        getString(R.string.text_limit_reached)
                    )
                }
            })
            // Tapping the drawable at the right end toggles password visibility
            edtPassword.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Counts a release as a tap on the icon when its X falls within the end
                    // drawable's width of the field's right edge, e.g. width 1000 and a 48 px icon
                    // accepts x from 952. The field must have an end drawable, since
                    // compoundDrawables[2] is null otherwise.
                    if (event.x >= edtPassword.width - edtPassword.compoundDrawables[2].bounds.width()) {
                        // The hiding branch goes back to the password input type and resets the
                        // typeface. Android switches a password-type field to a monospace face,
                        // and sans-serif restores the usual look.
                        if (passwordShow) {
                            passwordShow = false
                            edtPassword.inputType = InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                            edtPassword.typeface = Typeface.SANS_SERIF
                            edtPassword.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_show_password,
                                0
                            )
                        } else {
                            passwordShow = true
                            // VISIBLE_PASSWORD shows the characters while keeping password-style
                            // keyboard behaviour, and the icon switches to the hide drawable.
                            edtPassword.inputType = InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            edtPassword.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_hide_password,
                                0
                            )
                        }
                        // Consuming the release keeps the EditText from also handling the icon
                        // tap. Touches elsewhere return false so normal editing still works.
                        return@setOnTouchListener true
                    }
                }
                false
            }
            edtConfirmPassword.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Uses the same end-drawable hit test as the password field, against this
                    // field's own width and icon. With no end drawable, compoundDrawables[2] is
                    // null.
                    if (event.x >= edtConfirmPassword.width - edtConfirmPassword.compoundDrawables[2].bounds.width()) {
                        if (confirmPasswordShow) {
                            confirmPasswordShow = false
                            edtConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                            // Resets the typeface because switching back to the password type sets
                            // a monospace face.
                            edtConfirmPassword.typeface = Typeface.SANS_SERIF
                            edtConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_show_password,
                                0
                            )
                        } else {
                            confirmPasswordShow = true
                            edtConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            edtConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_hide_password,
                                0
                            )
                        }
                        // Consumes only taps on the icon, leaving other touches to the EditText.
                        return@setOnTouchListener true
                    }
                }
                false
            }
        }
    }

    /**
     * Shows either the RecyclerView or the no-data image and text, never both.
     */
    private fun updateFilesList(isListEmpty: Boolean) {
        binding.lockedPdfRv.visibility = if (isListEmpty) View.GONE else View.VISIBLE
        binding.ivNoData.visibility = if (isListEmpty) View.VISIBLE else View.GONE
        binding.tvNoData.visibility = if (isListEmpty) View.VISIBLE else View.GONE
        if (isListEmpty) {
            // The banner is hidden only when the list is empty; a non-empty list leaves its
            // visibility as it was.
            binding.bannerIncluded.visibility = View.GONE
        }
    }
    /**
     * Holds the bytes sent to startEncryption. It stays non-null after the first attempt, which is
     * why the non-null assertions in the click handler hold.
     */
    private var userPass: ByteArray? = null
    private var ownerPass: ByteArray? = null
}
