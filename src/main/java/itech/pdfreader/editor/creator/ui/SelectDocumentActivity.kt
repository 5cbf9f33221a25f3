/*
 * Shows a list of files of the type named by the "allFiles" extra (default "word") and returns the
 * one the user taps to the calling screen. onCreate builds the adapter first and then starts
 * loading, so the observer always has an adapter to fill. Each emitted list is sorted through
 * fileViewModel, copied into the adapter's unfiltered list and then shown. A tap puts the chosen
 * FileModel in the result under "FileModel", sets RESULT_OK and closes the screen.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.FilesAdapter
import itech.pdfreader.editor.creator.databinding.ActivitySelectDocumentBinding
import itech.pdfreader.editor.creator.model.FileModel

@AndroidEntryPoint
class SelectDocumentActivity : BaseActivity() {
    private val binding by lazy { ActivitySelectDocumentBinding.inflate(layoutInflater) }

    var filesAdapter: FilesAdapter? = null
    /**
     * Holds "word" until onCreate reads the intent extra.
     */
    private var fileType: String = "word"
    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //initIntent
        fileType = intent.getStringExtra("allFiles") ?: "word"
        val title = getString(R.string.select_document)
        binding.toolbarIncluded.txtTitle.text = title
        initViews()
        // Must run before setUpObserver, because the observer writes through filesAdapter?. and a
        // null adapter would silently drop the list.
        setUpAdapter(true)
        setUpObserver()
    }

    private fun initViews() {
        //Views Click
        binding.toolbarIncluded.imgBack.setOnClickListener {
            backPressed()
        }
    }

    private fun setUpObserver() {
        fileViewModel.loadAllFiles(fileType)
        // LiveData ties delivery to this activity's lifecycle, so lists arrive only while it is
        // started.
        fileViewModel.filesLists.observe(this) { allFiles ->
            fileViewModel.sortList(allFiles as MutableList<FileModel>) {
                // A separate copy is kept so that later changes to the displayed list leave the
                // unfiltered list as it is.
                filesAdapter?.unfilteredList = allFiles.toMutableList()
                filesAdapter?.finalizeList(allFiles)
            }
        }
    }

    private fun setUpAdapter(prem: Boolean) {
        binding.recyclerAllFiles.layoutManager = LinearLayoutManager(this)
        filesAdapter = FilesAdapter(this, prem)
        filesAdapter!!.showOptions = false
        binding.recyclerAllFiles.adapter = filesAdapter
        filesAdapter!!.onListUpdated = {
            handlePlaceholder()
        }

        // The caller reads the selection from the "FileModel" extra of a RESULT_OK result.
        filesAdapter!!.docClick = { fileModel ->
            val intent = Intent()
            intent.putExtra("FileModel", fileModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun handlePlaceholder() {
        // A null adapter counts as zero items, so the empty message shows.
        binding.txtNoFile.visibility = if ((filesAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }

}
