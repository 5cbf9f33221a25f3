/*
 * Shared base for the app's screens: it applies the saved language and dark-theme choice and hides
 * the system bars as each screen starts, then gives subclasses helpers for their file lists.
 * Opening a file sends PDFs to PdfActivity and other types to AppActivity, and records the file as
 * recent through the FilesViewModel. The file menu dispatches rename, copy, delete, share, email,
 * bookmark and add-signature actions, and several of them post onListRefresh after 200 ms so the
 * visible list reloads. Add-signature renders every page to saved images on an IO coroutine, then
 * hands them to FolderContentActivity. Search text and sort choices are pushed into the view
 * model.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.SearchView
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import com.evtavo.office.ads.hideSystemUI
import com.evtavo.office.officereader.AppActivity
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.DialogLayoutDeleteFileBinding
import itech.pdfreader.editor.creator.databinding.RenameDialogBinding
import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.EnumSortType
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileGroupModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.ui.dialogs.FileMenuDialog
import itech.pdfreader.editor.creator.ui.dialogs.ProgressDialog
import itech.pdfreader.editor.creator.utils.PrefManager
import itech.pdfreader.editor.creator.utils.copyPdf
import itech.pdfreader.editor.creator.utils.createFolderAndSendToContentActivity
import itech.pdfreader.editor.creator.utils.getBitmapFromPdf
import itech.pdfreader.editor.creator.utils.getWindowWidth
import itech.pdfreader.editor.creator.utils.onListRefresh
import itech.pdfreader.editor.creator.utils.pdfMimeType
import itech.pdfreader.editor.creator.utils.renameFile
import itech.pdfreader.editor.creator.utils.saveBitmapTask
import itech.pdfreader.editor.creator.utils.scanMediaFile
import itech.pdfreader.editor.creator.utils.shareFileUri
import itech.pdfreader.editor.creator.utils.shareFileViaEmail
import itech.pdfreader.editor.creator.utils.showToast
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Process-wide mutable flags in a companion, so every subclass and instance reads and writes
     * the same values for as long as the process lives.
     */
    companion object{
        var selectedLanguage = "en"
        /**
         * Set to true just before copyPdf is called from the file menu, and never reset in this
         * class.
         */
        var isFromCopy:Boolean = false
        var layoutStyle = "old"
        var interView = ""
        var subScreen = false
    }

    @Inject
    lateinit var prefManager: PrefManager

    private var progressDialog: ProgressDialog? = null
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    val fileViewModel: FilesViewModel by viewModels()

    /**
     * Main-thread handler used only for the search debounce, so clearing all of its callbacks
     * cannot cancel any other work.
     */
    private val myHandler = Handler(Looper.getMainLooper())

     /**
      * Called from onCreate after super.onCreate, where Hilt fills prefManager, so the preference
      * read is ready. A missing preference falls back to "en". A value such as "fr" becomes
      * Locale("fr"), which is made the process default and pushed into this activity's resources,
      * so strings loaded later resolve in that language.
      */
     fun setLocale() {
         Log.d("language", "setLocale: ${prefManager.getSelectedLanguage()}")
        val language = prefManager.getSelectedLanguage() ?: "en"
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = resources.configuration
        val localecon = Configuration(configuration)
        localecon.setLocale(locale)
        createConfigurationContext(localecon)
        resources.updateConfiguration(localecon, resources.displayMetrics)
    }

    /**
     * Wires one SearchView to the view model. Callers may pass hooks for opening and closing the
     * search field, and either hook may be left null.
     */
    protected fun SearchView.initSearchListener(
        onSearchViewOpened: (() -> Unit)? = null,
        onSearchViewClosed: (() -> Unit)? = null
    ) {

        setOnSearchClickListener { onSearchViewOpened?.invoke() }
        // Returning false keeps SearchView's own close behaviour, so the caller's hook runs in
        // addition to it.
        setOnCloseListener {
            onSearchViewClosed?.invoke()
            false

        }
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled, so no default action runs. Filtering
            // happens only through onQueryTextChange.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Debounce search input before updating the query
                myHandler.removeCallbacksAndMessages(null)
                // A null text clears any pending update without sending a new one. For example,
                // typing "abc" quickly sends only "abc", 300 ms after the last key.
                newText?.let { query ->
                    myHandler.postDelayed({
                        fileViewModel.setSearchQuery(query)
                    }, 300)
                }
                return true
            }
        })
    }

    /**
     * Night mode is changed only when it differs from the saved choice. Setting AppCompat's
     * default night mode recreates running activities, so setting it every time could restart this
     * screen again and again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale()
        val isDarkTheme = prefManager.getBoolean("ThemeDark")
        val currentNightMode = AppCompatDelegate.getDefaultNightMode()
        val isNightMode = currentNightMode == AppCompatDelegate.MODE_NIGHT_YES

        if (isDarkTheme) {
            if (!isNightMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            if (isNightMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        // The system bars are hidden here and again in onResume and onPostResume, so they are
        // hidden again each time the screen comes back to the front.
        window?.let {
            it.hideSystemUI()
        }
        // From Android 13 the back gesture goes through OnBackInvokedDispatcher. Older versions
        // reach onBackPressed. Both paths end in backPressed, so a subclass overrides only that
        // one method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                backPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        window?.let {
            it.hideSystemUI()
        }
    }
    override fun onPostResume() {
        super.onPostResume()
        window?.let {
            it.hideSystemUI()
        }
    }

    /**
     * Any dialog already showing is dismissed before the field is replaced. Otherwise the old
     * dialog would stay on screen with no reference left to close it.
     */
    fun showProgressDialog(type: EnumType = EnumType.NONE) {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog = ProgressDialog(this, type).apply {
            show()
        }
    }

    /**
     * The reference is kept after dismissal, so a later call on an already closed dialog does
     * nothing.
     */
    fun dismissProgressDialog() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    fun openFile(doc: FileModel) {
        executeOpenFile(doc)
    }

    /**
     * The two target screens read different extra keys: PdfActivity gets lowercase
     * "fileName"/"fileType", while AppActivity gets "FileName"/"FileType", the URI as a string and
     * "FromApp". Any renamed key must match the receiving screen.
     */
    protected fun executeOpenFile(doc: FileModel) {
        if (doc.fileType == pdfMimeType) {
            Log.d("filePath", "executeOpenFile: ${doc.filePath}")
            startActivity(Intent(this, PdfActivity::class.java).apply {
                putExtra("fileName",doc.fileName)
                putExtra("filePath",doc.filePath)
                putExtra("fileType",doc.fileType)
            })
        } else {
            startActivity(Intent(this, AppActivity::class.java).apply {
                putExtra("filePath",doc.filePath)
                putExtra("FileName",doc.fileName)
                putExtra("FileType",doc.fileType)
                putExtra("FileUri",doc.fileUri.toString())
                putExtra("FromApp",true)
            })
        }
        // The recent entry is a new FileModel built from the opened document's fields, and it is
        // added after the target screen has been started.
        fileViewModel.addRecent(FileModel(doc.fileName, doc.filePath, doc.fileDate, doc.fileSize, doc.fileType,doc.fileUri))
    }
    /**
     * Same routing as executeOpenFile, but for a bookmark entry, which is turned into a FileModel
     * so it lands in the same recent list.
     */
    fun openFile(doc: BookmarkedModel) {
        Log.d("showoutsuie", "openFile: outside")
        if (doc.fileType == pdfMimeType) {
            startActivity(Intent(this, PdfActivity::class.java).apply {
                putExtra("fileName",doc.fileName)
                putExtra("fileType",doc.fileType)
                putExtra("filePath",doc.filePath)
            })
        } else {
            startActivity(Intent(this, AppActivity::class.java).apply {
                putExtra("filePath",doc.filePath)
                putExtra("FileName",doc.fileName)
                putExtra("FileType",doc.fileType)
                putExtra("FileUri",doc.fileUri.toString())
                putExtra("FromApp",true)
            })
        }
        fileViewModel.addRecent(FileModel(doc.fileName, doc.filePath, doc.fileDate, doc.fileSize, doc.fileType,doc.fileUri))
    }
    private fun showPopupMenu(view: View, listener: (MenuItem) -> Unit) {
        // The theme wrapper styles the popup. The MenuBuilder cast is what lets the sort menu show
        // its item icons.
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.ThemePopUpMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, view)
        popupMenu.inflate(R.menu.sort_menu)
        (popupMenu.menu as MenuBuilder).setOptionalIconsVisible(true)

        popupMenu.show()

        // The click listener returns true for every item, which consumes the click whether or not
        // the caller acted on it.
        popupMenu.setOnMenuItemClickListener { item ->
            listener(item)
            true
        }
    }

    fun showSortPopUp(view: View) {
        // An item id other than the three sort entries is ignored, and the current sort stays as
        // it is.
        showPopupMenu(view) { item ->
            when (item.itemId) {
                R.id.sortByDate -> fileViewModel.setSort(EnumSortType.Date)
                R.id.sortBySize -> fileViewModel.setSort(EnumSortType.Size)
                R.id.sortByName -> fileViewModel.setSort(EnumSortType.Name)
            }
        }
    }

    override fun onBackPressed() {
        backPressed()
    }
    /**
     * Default back action: the screen finishes with RESULT_CANCELED, so a caller waiting for a
     * result sees a cancel. Subclasses override this for their own back handling.
     */
    open fun backPressed(){
        setResult(RESULT_CANCELED)
        finish()
    }


    /**
     * The bookmark state is read once, when the menu opens, to label the bookmark entry. The copy
     * entry appears only when showCopyButton is true.
     */
    fun showOptionPopUp(view: View, file: FileModel, showCopyButton:Boolean = false, callBack: () -> Unit) {
        val isBookmarked = fileViewModel.isBookmarked(file.filePath)
        FileMenuDialog(this).showDialog(
            fileName = file.fileName,
            isFav = isBookmarked,
            showCopyButton = showCopyButton,
        ) { itemId ->
            when (itemId) {
                R.id.tvRename -> {
                    showRenameDialog(file, null)
                }

                R.id.tvCopy -> {
                    isFromCopy = true
                    copyPdf(file)
                }
                R.id.tvAddSignature -> {
                    addSignatureClicked(file)
                }

                R.id.tvDelete -> {
                    deleteFile(file.fileName, file.filePath)
                }

                R.id.tvEmail -> {
                    shareFileViaEmail(file.filePath)
                }

                R.id.tvShare -> {
                    shareFileUri(file)
                }

                R.id.tvAddToBookmark -> {
                    // The callback's flag is true when the file ended up bookmarked. Only a
                    // removal refreshes the list after 200 ms, so a list showing only bookmarks
                    // drops the entry.
                    fileViewModel.handleBookmark(file) {
                        if (it) {
                            showToast(getString(R.string.added_to_bookmarks))
                        } else {
                            showToast(getString(R.string.removed_from_bookmarks))
                            Handler(Looper.getMainLooper()).postDelayed({
                                onListRefresh?.invoke()
                            }, 200)
                        }
                    }
                }
            }
        }
    }
    /**
     * Bookmark-list variant with no copy entry. Its bookmark entry always deletes the bookmark
     * rather than toggling it, whatever isBookmarked returned.
     */
    fun showOptionPopUp(view: View, file: BookmarkedModel) {
        val isBookmarked = fileViewModel.isBookmarked(file.filePath)
        FileMenuDialog(this).showDialog(
            fileName = file.fileName,
            isFav = isBookmarked
        ) { itemId ->
            when (itemId) {
                R.id.tvRename -> {
                    showRenameDialog(null, file)
                }

                R.id.tvAddSignature -> {
                    addSignatureClicked(file)
                }

                R.id.tvDelete -> {
                    deleteFile(file.fileName, file.filePath)
                }

                R.id.tvEmail -> {
                    shareFileViaEmail(file.filePath)
                }

                R.id.tvShare -> {
                    shareFileUri(file)
                }

                R.id.tvAddToBookmark -> {
                    fileViewModel.deleteBookmark(file.filePath)
                    showToast(getString(R.string.removed_from_bookmarks))
                    Handler(Looper.getMainLooper()).postDelayed({
                        onListRefresh?.invoke()
                    }, 200)
                }
            }
        }
    }

    private fun addSignatureClicked(file: FileModel) {
        extractPagesFromPdf(this, File(file.filePath))
    }

    private fun addSignatureClicked(file: BookmarkedModel) {
        extractPagesFromPdf(this, File(file.filePath))
    }


    /**
     * Shows the spinner, renders and saves each page on the IO dispatcher, then switches to Main
     * for all UI work. For a 3-page PDF, pages 0, 1 and 2 are rendered. If page 1 yields no
     * bitmap, two images are saved and the folder still opens; if none are saved, a toast is shown
     * instead.
     */
    private fun extractPagesFromPdf(context: Context, pdfFile: File) {
        // Written only inside the coroutine on IO and read after withContext on the same
        // coroutine, so it is never used from two threads at once.
        val savedImages = ArrayList<FileModel>()
        showProgressDialog()

        // Tied to this screen: leaving it cancels the extraction, so no dialog or screen opens
        // from it later.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The reader is used only for the page count, and closed once it is read. Each page is
                // rendered separately by getBitmapFromPdf, using zero-based indexes 0 until totalPages.
                val reader = PdfReader(pdfFile.absolutePath)
                val totalPages = reader.numberOfPages
                reader.close()

                for (pageIndex in 0 until totalPages) {
                    val bitmap = context.getBitmapFromPdf(pdfFile, pageIndex)
                    bitmap?.let {
                        context.saveBitmapTask(it)?.let { model ->
                            savedImages.add(model)
                        }
                    }
                }
                // The folder and signature screen are opened only when at least one page image was
                // saved; otherwise the spinner goes and the user is told.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    if (savedImages.isNotEmpty()) {
                        context.createFolderAndSendToContentActivity(savedImages, this@BaseActivity::openSignatureActivity)
                    } else context.showToast(context.getString(R.string.something_went_wrong_please_try_again))
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    if (e is BadPasswordException)
                        context.showToast(context.getString(R.string.file_password_protected))
                    else
                        context.showToast("Problem with page format ${e.message}")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    context.showToast("Pdf file Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Passed as the callback to createFolderAndSendToContentActivity, which supplies the
     * FileGroupModel that is put in the "FileGroupModel" extra.
     */
    fun openSignatureActivity(fileGrpModel: FileGroupModel) {
        startActivity(Intent(this, FolderContentActivity::class.java).apply {
            putExtra("FileGrpModel", fileGrpModel)
        })
    }
    /**
     * Open so a subclass can replace the delete flow. The dialog is sized through
     * getWindowWidth(0.9f), and for "report.pdf" the message reads as the confirm text followed by
     * " report.pdf?".
     */
    open fun deleteFile(fileName: String, filePath: String) {
            val binding = DialogLayoutDeleteFileBinding.inflate(layoutInflater)
            val context = this
        val dialog= Dialog(context).apply {
                setCancelable(true)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_background))
            window?.setLayout((context.getWindowWidth(0.9f)), WindowManager.LayoutParams.WRAP_CONTENT)
            }
            val message =
                getString(R.string.are_you_sure_you_want_to_delete) + " " + "$fileName" + "?"

            binding.tvMessage.text = message
            binding.btnConfirm.setOnClickListener {
                // The media scan and the dismiss run whether or not deletion succeeded. The list
                // is refreshed after 200 ms only on success.
                fileViewModel.deleteFile(filePath){
                    context.scanMediaFile(filePath)
                    dialog.dismiss()
                    if (it) {
                        context.showToast(getString(R.string.file_deleted_successfully))
                        Handler(Looper.getMainLooper()).postDelayed({
                            onListRefresh?.invoke()
                        }, 200)
                    } else {
                        context.showToast(getString(R.string.something_went_wrong_please_try_again))
                    }

                }
            }
            binding.btnCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

    /**
     * Exactly one of the two models is expected. For "/docs/report.pdf" the field starts as
     * "report", with the cursor at the end. If both are null the field is empty and confirming
     * does nothing past validation.
     */
    private fun showRenameDialog(normalFile: FileModel?, bookmarkFile: BookmarkedModel?) {
        val existingName =
            normalFile?.let { File(it.filePath).nameWithoutExtension } ?: bookmarkFile?.let {
                File(it.filePath).nameWithoutExtension
            } ?: ""
        val file = normalFile?.filePath ?: bookmarkFile?.filePath
        val binding = RenameDialogBinding.inflate(layoutInflater)
        val context = this
        val dialog= Dialog(context).apply {
            setCancelable(true)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_background))
            window?.setLayout((context.getWindowWidth(0.9f)), WindowManager.LayoutParams.WRAP_CONTENT)
        }
            binding.etNewName.setText(existingName)
            binding.etNewName.setSelection(binding.etNewName.text?.length ?: 0)
            binding.etNewName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val maxLength = 45
                    // This warning fires from 45 characters, while the confirm check below rejects
                    // only above 45. A 45-character name shows the toast and is still accepted; a
                    // 46-character one is refused.
                    if (s.toString().length >= maxLength) {
                        this@BaseActivity.showToast(getString(R.string.text_limit_reached))
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            binding.btnConfirm.setOnClickListener {
                val newName = binding.etNewName.text?.toString() ?: ""
                if (newName.isEmpty()) {
                    showToast(getString(R.string.name_empty))
                } else if (newName.length > 45) {
                    showToast(getString(R.string.name_length_exceeded)) // Additional check
                } else {
                    file?.let { fPath ->
                        val fileP = File(fPath)
                        renameFile(fileP, newName) { newFile ->
                            dialog.dismiss()
                            // Scanning both the old and the new path updates the media index for
                            // the removed and the created file, then the list refreshes after 200
                            // ms.
                            val fileProc: () -> Unit = {
                                scanMediaFile(fileP.absolutePath)
                                scanMediaFile(newFile.absolutePath)
                                showToast(getString(R.string.file_renamed_succesfully))
                                Handler(Looper.getMainLooper()).postDelayed({
                                    onListRefresh?.invoke()
                                }, 200)
                            }

                            // Only the non-null model runs, so the database update and fileProc
                            // happen once per rename.
                            normalFile?.let { fileViewModel.updateDatabase(it, newFile, fileProc) }

                            bookmarkFile?.let { fileViewModel.updateDatabase(it, newFile, fileProc) }
                        }
                    }
                }
            }

            binding.btnCancel.setOnClickListener { dialog.dismiss() }
            // The show listener is set before show(), which is when the dialog takes it.
            dialog.setOnShowListener {
                binding.etNewName.apply {
                    // When the field gains focus the dialog asks for the soft keyboard to be
                    // shown.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            dialog.window?.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            )
                        }
                    }
                    // Focus is requested in a post, so it runs after the shown dialog's view has
                    // been laid out, and it then triggers the listener above.
                    post { requestFocus() }
                }
            }
            dialog.show()
    }
}
