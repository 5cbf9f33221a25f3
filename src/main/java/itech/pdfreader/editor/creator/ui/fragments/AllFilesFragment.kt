/*
 * Lists documents of one file type, either the recent list or the full list, and opens the one the
 * user taps. onViewCreated reads the "isRecent" and "allFiles" arguments, registers LiveData
 * observers, asks FilesViewModel to load, then builds the FilesAdapter. Loaded lists come back
 * through those observers into the adapter, and the adapter's item count decides whether the list
 * or the placeholder shows. Sort and search values come from the host activity's fileViewModel and
 * are applied only while this fragment is resumed. onResume reloads the list and installs the
 * shared onListRefresh callback.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.evtavo.office.officereader.AppActivity
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.databinding.FragmentAllFilesBinding
import itech.pdfreader.editor.creator.adapters.FilesAdapter
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.ui.BaseActivity
import itech.pdfreader.editor.creator.ui.PdfActivity
import itech.pdfreader.editor.creator.utils.PrefManager
import itech.pdfreader.editor.creator.utils.getMyActivity
import itech.pdfreader.editor.creator.utils.log
import itech.pdfreader.editor.creator.utils.pdfMimeType
import itech.pdfreader.editor.creator.utils.onListRefresh
import itech.pdfreader.editor.creator.utils.updateTabLayoutBackgroundColor
import itech.pdfreader.editor.creator.utils.updateToolbarBackgroundColor
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AllFilesFragment : Hilt_AllFilesFragment() {

    /**
     * Set in onCreateView, and every use goes through ?. so callbacks arriving without a view do
     * nothing.
     */
    private var binding: FragmentAllFilesBinding? = null
    private val vm: FilesViewModel by viewModels()
    private var filesAdapter: FilesAdapter? = null
    /**
     * Decides both which load runs and which LiveData setCollector observes.
     */
    private var isRecent: Boolean = false

    @Inject
    lateinit var prefs: PrefManager
    /**
     * Stays null when no "allFiles" argument is given; onResume and the refresh callback then skip
     * loading.
     */
    private var fileType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = FragmentAllFilesBinding.inflate(
            layoutInflater,
            container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("showadapterss", "onViewCreated: ")
        // Must be read before setCollector and loadFiles, since both branch on it.
        isRecent = arguments?.getBoolean("isRecent", false) ?: false
        setCollector()
        arguments?.getString("allFiles")?.let {
            fileType = it
            Log.d("fileType", "onViewCreated: fileType== $fileType ")

            // The load starts before the adapter exists, but LiveData only delivers once the view
            // lifecycle is started, and initialization has run by then.
            loadFiles(it)
        }
        initialization(false)
    }

    private fun loadFiles(ft: String) {
        if (isRecent) {
            vm.loadRecentFiles(ft)
        } else {
            vm.loadAllFiles(ft)

        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so a document opened from here shows up in the recent list on
        // return.
        fileType?.let {
            loadFiles(it)
            "fileType ${it}".log()
            updateTabLayoutBackgroundColor?.invoke(it)
            updateToolbarBackgroundColor?.invoke(it)
        }
        // onListRefresh is a single top-level variable, so each resume overwrites it and only the
        // most recently resumed fragment gets refreshes.
        onListRefresh = {
            "onlistRefresh".log()
            fileType?.let {
                loadFiles(it)

            }
        }
    }

    /**
     * The only call passes false for purchased.
     */
    private fun initialization(purchased: Boolean) {
        binding?.apply {
            "activity= $activity".log()
            activity?.let { act->
                filesAdapter = FilesAdapter(
                    act, purchased
                )

                filesRV.setHasFixedSize(true)
                filesRV.adapter = filesAdapter
                // A count of zero hides the list and shows the placeholder.
                filesAdapter?.onListUpdated = { showList(it > 0) }
                filesAdapter?.docClick = { openFile(it) }
                // The popup gets !isRecent, so it is told whether the entry comes from the full
                // list or the recent list.
                filesAdapter?.optionClick = { doc, v ->
                    fileType?.let { type ->
                        this@AllFilesFragment.getMyActivity()?.showOptionPopUp(
                            v,
                            doc,
                            !isRecent
                        ){
                            // Runs as the popup's completion callback.
                            filesAdapter?.notifyItemInserted(1)
                        }
                    }
                }
            }

        }
    }

    /**
     * Exactly one of the list and the placeholder is visible at a time.
     */
    private fun showList(isShown: Boolean = true) {
        binding?.apply {
            filesRV.visibility = if (isShown) View.VISIBLE else View.GONE
            tvPlaceHolder.visibility = if (isShown) View.GONE else View.VISIBLE
        }
    }

    private fun setCollector() {
        getMyActivity()?.fileViewModel?.also { fileViewModel ->
            fileViewModel.sortType.observe(viewLifecycleOwner) {
                fun getValue() {
                    // LiveData also delivers to started but not resumed observers, so a sort
                    // change that arrives then is ignored here; the reload on the next resume
                    // sorts again through fileViewModel.sortList.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        filesAdapter?.sortList(it)
                    }
                }

                getValue()
            }
            fileViewModel.searchQuery.observe(viewLifecycleOwner) {
                fun getValue() {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // The adapter's Filter works from unfilteredList, so each new query
                        // filters the full list, not the previous result.
                        filesAdapter?.filter?.filter(it)
                    }
                }

                getValue()
            }
        }

        // Uses the same resumed-only gate, so a fragment that is not in front leaves its progress
        // bar as it is.
        vm.loading.observe(viewLifecycleOwner) { loading ->
            fun getValue() {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
                }
            }

            getValue()
        }
        // The isRecent branch is evaluated when the block runs, after onViewCreated has set it.
        lifecycleScope.launchWhenStarted {
            if (isRecent) {
                vm.recentFiles.observe(viewLifecycleOwner) { lists ->
                    "recent files and size is ${lists.size}".log()
                    binding?.progressBar?.visibility = View.GONE
                    // Keeps a separate copy of the full list as the source for search filtering,
                    // while finalizeList gets the list that is shown.
                    filesAdapter?.unfilteredList = lists.toMutableList()
                    filesAdapter?.finalizeList(lists.toMutableList())
                }
            } else {
                vm.filesLists.observe(viewLifecycleOwner) { lists ->
                    "All files and size is ${lists.size}".log()
                    binding?.progressBar?.visibility = View.GONE
                    Log.d("FilesSize", "setCollector: " + lists.size)
                    this@AllFilesFragment.getMyActivity()?.fileViewModel?.also { fileViewModel ->
                        fileViewModel.sortList(lists as MutableList<FileModel>){
                            filesAdapter?.unfilteredList = lists.toMutableList()
                            filesAdapter?.finalizeList(lists)
                            // After a copy, scroll back to the top once the list has settled
                            if (BaseActivity.isFromCopy){
                                // Cleared before the scroll, so one copy gives one jump to the
                                // top.
                                BaseActivity.isFromCopy = false
                                try{
                                    lifecycleScope.launch{
                                        // Waits for the adapter to lay out the new list; scrolling
                                        // earlier could land on the old one.
                                        delay(500)
                                        binding?.filesRV?.scrollToPosition(0)
                                    }
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    fun openFile(doc: FileModel) {
        executeOpenFile(doc)
    }

    /**
     * PDFs open in PdfActivity and every other type in AppActivity, and each gets its own set of
     * extra keys. The opened document is then added to the recent list as a new FileModel built
     * from six fields.
     */
    protected fun executeOpenFile(doc: FileModel) {
        if (doc.fileType == pdfMimeType) {
            Intent(context, PdfActivity::class.java).also {
                it.putExtra("fileName", doc.fileName)
                it.putExtra("filePath", doc.filePath)
                it.putExtra("fileType", doc.fileType)
                startActivity(it)
            }
        } else {
            Intent(context, AppActivity::class.java).also {
                it.putExtra("filePath", doc.filePath)
                it.putExtra("FileName", doc.fileName)
                it.putExtra("FileType", doc.fileType)
                // The Uri goes in as a String extra, so the receiver has to parse it again.
                it.putExtra("FileUri", doc.fileUri.toString())
                it.putExtra("FromApp", true)
                it.putExtra("isSubscribe",false)
                startActivity(it)
            }
        }


        vm.addRecent(
            FileModel(
                doc.fileName,
                doc.filePath,
                doc.fileDate,
                doc.fileSize,
                doc.fileType,
                doc.fileUri
            )
        )
    }

}
