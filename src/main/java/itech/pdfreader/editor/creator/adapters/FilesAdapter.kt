/*
 * Shows document files in a RecyclerView through a ListAdapter that diffs rows by path and name.
 * Callers push data through finalizeList, which starts a Default-dispatcher coroutine and then
 * calls submitList on the main thread. Filtering reads unfilteredList and sorting reads
 * currentList, and both end in finalizeList. Row taps and option-button taps go to the nullable
 * docClick and optionClick callbacks. onListUpdated receives the new size each time a submitted
 * list is committed.
 */
package itech.pdfreader.editor.creator.adapters

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.evtavo.office.ads.isNetworkAvailable
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.FilesItemLayoutBinding
import itech.pdfreader.editor.creator.model.EnumSortType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.ui.BaseActivity
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.formatToDMY
import itech.pdfreader.editor.creator.utils.formatToDMYNew
import itech.pdfreader.editor.creator.utils.millisToDate
import itech.pdfreader.editor.creator.utils.sizeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilesAdapter(
    val activity: Activity,
    private val isPurchased: Boolean,
) : ListAdapter<FileModel, RecyclerView.ViewHolder>(FilesAdapterItemCallback), Filterable {

    object FilesAdapterItemCallback : DiffUtil.ItemCallback<FileModel>() {
        override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            // Two rows count as the same item only when both path and name match, so a renamed
            // file is treated as a removal plus an insertion.
            return oldItem.filePath == newItem.filePath && oldItem.fileName == newItem.fileName
        }

        override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            // Uses FileModel equality to decide whether a row that is already shown needs
            // rebinding.
            return oldItem == newItem
        }
    }

    var docClick: ((FileModel) -> Unit)? = null
    var onListUpdated: ((Int) -> Unit)? = null
    var optionClick: ((FileModel, View) -> Unit)? = null
    /**
     * Source list for the filter. Filter results replace currentList but never this field, so a
     * later, shorter query still searches every file.
     */
    var unfilteredList: List<FileModel>? = null
    /**
     * Scope shared by finalizeList and sortList.
     */
    val coroutines = CoroutineScope(Dispatchers.Default)
    inner class FilesViewHolder(private val binding: FilesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(filesModel: FileModel) {
            binding.apply {
                fileNameTV.text = filesModel.fileName
                val context = root.context
                val sizeDate: String

                // The old style reads like "Size 1.2 MB | date" using formatToDMYNew. Any other
                // style puts the date first with formatToDMY, then the size.
                if (BaseActivity.layoutStyle == "old") {
                    sizeDate = "Size " + context.sizeFormatter(
                        filesModel.fileSize
                    ) + " | " + (filesModel.fileDate).millisToDate()
                        .formatToDMYNew()
                } else {
                    sizeDate = (filesModel.fileDate).millisToDate()
                        .formatToDMY() + " | " + context.sizeFormatter(
                        filesModel.fileSize
                    )
                }

                fileDetailTV.text = sizeDate
                (filesModel.fileName).apply {
                    // Matches by substring in branch order, so "a.docx" gets the doc icon, and
                    // "x.doc.pdf" also gets the doc icon because ".doc" is checked before ".pdf".
                    // Names with no match fall back to the doc icon.
                    when {
                        contains(".doc") -> binding.fileIcon.setImageResource(R.drawable.doc_icon)
                        contains(".ppt") -> binding.fileIcon.setImageResource(R.drawable.ppt_icon)
                        contains(".xls") -> binding.fileIcon.setImageResource(R.drawable.excel_icon)
                        contains(".pdf") -> binding.fileIcon.setImageResource(R.drawable.pdf_icon)
                        else -> binding.fileIcon.setImageResource(R.drawable.doc_icon)
                    }
                }
                // The caller's callback runs first, then an "open_file" analytics event records
                // the tab, the file type and the source constants.
                root.setOnClickListener {
                    Log.d("showcluck", "bindData: ")
                    docClick?.invoke(filesModel)

                    val bundle = Bundle()
                    bundle.putString("tab", GlobalConstants.TabFragment)
                    bundle.putString("type_file", filesModel.fileType)
                    bundle.putString("source", GlobalConstants.SourceFragment)
                    FirebaseAnalytics.getInstance(root.context).logEvent("open_file", bundle)
                }
                // showOptions is read at bind time, so changing it affects only rows bound
                // afterward.
                options.visibility = if (showOptions) View.VISIBLE else View.GONE
                if (showOptions) {
                    options.setOnClickListener {
                        optionClick?.invoke(filesModel, it)
                    }
                }
            }
        }
    }

    /**
     * Controls whether each row shows its options button.
     */
    var showOptions: Boolean = true

    override fun onCurrentListChanged(
        previousList: MutableList<FileModel>,
        currentList: MutableList<FileModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Fires after every diff commit, including a filter with no matches, which reports 0.
        onListUpdated?.invoke(currentList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilesViewHolder(
            FilesItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilesViewHolder).bindData(getItem(position))
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Submission happens on Main because submitList must be called from the main thread. Each call
     * starts its own coroutine.
     */
    fun finalizeList(list: MutableList<FileModel>) {
        coroutines.launch {
            var finalList = list
            if (!isPurchased && activity.isNetworkAvailable()) {
                finalList = list
            }
            withContext(Dispatchers.Main) {
                submitList(finalList)
            }
        }
    }

    private val filterData = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val localList = mutableListOf<FileModel>()
            // A query of "  Report " becomes "report" and matches "Q1_report.pdf". The non-empty
            // branch expects unfilteredList to be set.
            if (charSequence.isNotEmpty()) {
                // Trims spaces and control characters from both ends of the query
                val queryString = charSequence.toString().lowercase().trim { it <= ' ' }
                unfilteredList!!.forEach {
                    it.fileName.lowercase().apply {
                        if (contains(queryString)) {
                            localList.add(it)
                        }
                    }
                }
            } else {
                // An empty query restores the full unfiltered list, or an empty list if none was
                // set.
                unfilteredList?.let { localList.addAll(it) }
            }


            return FilterResults().apply { values = localList }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Android calls publishResults on the UI thread. Results still pass through
            // finalizeList instead of being submitted directly.
            filterResults.values?.let { finalizeList(it as MutableList<FileModel>) }
        }
    }

    override fun getFilter(): Filter = filterData

    fun sortList(sortType: EnumSortType?) {
        // When nothing is shown, the call returns before any coroutine starts.
        if (itemCount <= 0) return
        coroutines.launch {
            // Sorting works on a copy of what is displayed, so it keeps any active filter rather
            // than falling back to unfilteredList.
            val newList = currentList.toMutableList()
            when (sortType) {
                EnumSortType.Name -> {
                    // Uses natural String order, which is case-sensitive: "A.doc", "b.pdf",
                    // "a.xls" sorts to "A.doc", "a.xls", "b.pdf".
                    if (newList.size > 1) newList.sortBy { it.fileName }
                }

                EnumSortType.Size -> {
                    if (newList.size > 1) newList.sortByDescending { it.fileSize }
                }

                else -> {
                    // Covers the remaining sort types and null, putting the newest files first.
                    if (newList.size > 1) newList.sortByDescending { it.fileDate }
                }
            }

            finalizeList(newList)
        }
    }
}
