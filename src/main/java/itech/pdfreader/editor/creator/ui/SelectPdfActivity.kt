/*
 * Lists PDF files for the user to pick one, and returns the choice to the caller as an activity
 * result. The adapter is created before loading starts, and the observer sorts each list through
 * fileViewModel before handing it to the adapter. When the adapter reports an update, the "no
 * file" text is switched on or off, and the banner is hidden once the count is zero. Choosing a
 * row sends back the FileModel under the "FileModel" extra with RESULT_OK and finishes.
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
import itech.pdfreader.editor.creator.databinding.ActivitySelectPdfBinding
import itech.pdfreader.editor.creator.model.FileModel

@AndroidEntryPoint
class SelectPdfActivity : BaseActivity() {
    private val binding by lazy { ActivitySelectPdfBinding.inflate(layoutInflater) }

    var filesAdapter: FilesAdapter? = null
    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val title = getString(R.string.select_pdf_file)
        binding.toolbarIncluded.txtTitle.text = title
        initViews()
        // The adapter has to exist before setUpObserver runs, or the null-safe calls in the
        // observer skip the loaded list.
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
        // The type is fixed to "pdf" here, unlike the document picker, which reads it from the
        // intent.
        fileViewModel.loadAllFiles("pdf")
        fileViewModel.filesLists.observe(this) { allFiles ->
            fileViewModel.sortList(allFiles as MutableList<FileModel>) {
                // Stores a fresh copy as the unfiltered list, so it stays independent of the list
                // passed to finalizeList.
                filesAdapter?.unfilteredList = allFiles.toMutableList()
                filesAdapter?.finalizeList(allFiles)
            }
        }
    }

    private fun setUpAdapter(prem: Boolean) {
        binding.recyclerAllFiles.layoutManager = LinearLayoutManager(this)
        filesAdapter = FilesAdapter(this, prem)
        // Per-row options are turned off because this screen only picks a file.
        filesAdapter!!.showOptions = false
        binding.recyclerAllFiles.adapter = filesAdapter
        filesAdapter!!.onListUpdated = {
            handlePlaceholder()
            if (it <= 0) {
                binding.bannerIncluded.visibility = View.GONE
            }
        }

        // The result contract is RESULT_OK with the picked FileModel in the "FileModel" extra.
        filesAdapter!!.docClick = { fileModel ->
            val intent = Intent()
            intent.putExtra("FileModel", fileModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun handlePlaceholder() {
        // Uses the adapter's current itemCount, so with zero items or no adapter the empty text
        // becomes visible.
        binding.txtNoFile.visibility = if ((filesAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }

}
