/*
 * Shows bookmarked documents in a RecyclerView and hands every new list to DiffUtil from a
 * background coroutine. Filtering, sorting and direct calls all end in finalizeList, which
 * launches on the adapter's Default-dispatcher scope and switches to Main for submitList.
 * Filtering reads from unfilteredList, which callers set; sorting works on a copy of currentList.
 * After each applied change, onListUpdated gets the new count, and row taps go out through
 * docClick and optionClick.
 */
package itech.pdfreader.editor.creator.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.office.ads.isNetworkAvailable
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.FilesItemLayoutBinding
import itech.pdfreader.editor.creator.databinding.ListItemAdBinding
import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.EnumSortType
import itech.pdfreader.editor.creator.utils.formatToDMY
import itech.pdfreader.editor.creator.utils.millisToDate
import itech.pdfreader.editor.creator.utils.sizeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class FvrtAdapter(
    val activity: Activity,
    private val isPurchased: Boolean
) : ListAdapter<BookmarkedModel, RecyclerView.ViewHolder>(ListCallback), Filterable {

    /**
     * Shared by finalizeList and sortList; work runs on a background pool, so each handoff to
     * submitList goes through withContext(Main).
     */
    val coroutines = CoroutineScope(Dispatchers.Default)
    /**
     * The filter searches only this list, never currentList, so successive queries don't narrow
     * each other's results.
     */
    var unfilteredList: MutableList<BookmarkedModel>? = null

    var onListUpdated: ((Int) -> Unit)? = null

    override fun onCurrentListChanged(
        previousList: MutableList<BookmarkedModel>, currentList: MutableList<BookmarkedModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs after DiffUtil has applied a submitted list, with its size (0 for an empty list).
        onListUpdated?.invoke(currentList.size)
    }

    var docClick: ((doc: BookmarkedModel) -> Unit)? = null
    var optionClick: ((doc: BookmarkedModel, view: View) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row is a BookmarkedModel and every holder comes from onCreateViewHolder as a
        // FilesViewHolder, so the cast holds.
        when (val item = currentList[position]) {
            is BookmarkedModel -> {
                (holder as FilesViewHolder).bindData(item)
            }
        }
    }

    override fun getItemCount() = currentList.size

    private inner class FilesViewHolder(private var binding: FilesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(filesModel: BookmarkedModel) {
            binding.fileNameTV.text = filesModel.fileName

            // Joins the date, converted from millis by millisToDate and formatToDMY, and the
            // formatted size into one "date | size" line.
            binding.fileDetailTV.text = "${filesModel.fileDate.millisToDate().formatToDMY()} | ${
                binding.root.context.sizeFormatter(
                    filesModel.fileSize
                )
            }"


            // These are substring checks in this order, so a name like report.pdf.docx matches
            // ".doc" first and gets the doc icon; names with no known extension also get the doc
            // icon.
            when {
                filesModel.fileName.contains(".doc") -> {
                    binding.fileIcon.setImageResource(R.drawable.doc_icon)
                }

                filesModel.fileName.contains(".ppt") -> {
                    binding.fileIcon.setImageResource(R.drawable.ppt_icon)
                }

                filesModel.fileName.contains(".xls") -> {
                    binding.fileIcon.setImageResource(R.drawable.excel_icon)
                }

                filesModel.fileName.contains(".pdf") -> {
                    binding.fileIcon.setImageResource(R.drawable.pdf_icon)
                }

                else -> {
                    binding.fileIcon.setImageResource(R.drawable.doc_icon)
                }
            }

            // Listeners are set again on each bind, so a recycled row always reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                docClick?.invoke(filesModel)
            }
            binding.options.setOnClickListener {
                optionClick?.invoke(filesModel, it)
            }
        }
    }

    private inner class AdViewHolder(val binding: ListItemAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    object ListCallback : DiffUtil.ItemCallback<BookmarkedModel>() {
        override fun areItemsTheSame(
            oldItem: BookmarkedModel, newItem: BookmarkedModel
        ): Boolean {
            // Identity is path plus name; the same path with a different name counts as a
            // different row.
            return oldItem.filePath == newItem.filePath && oldItem.fileName == newItem.fileName
        }

        override fun areContentsTheSame(
            oldItem: BookmarkedModel, newItem: BookmarkedModel
        ): Boolean {
            // Any difference that == detects makes DiffUtil rebind that row.
            return oldItem == newItem
        }
    }

    /**
     * Submission is asynchronous, so currentList still holds the old list right after this
     * returns.
     */
    fun finalizeList(list: MutableList<BookmarkedModel>) {
        coroutines.launch {
            // Both branches currently submit the list unchanged
            val finalList = if (isPurchased || !activity.isNetworkAvailable()) {
                list
            } else {
                list
            }
            withContext(Dispatchers.Main) {
                submitList(finalList)
            }
        }
    }

    override fun getFilter(): Filter {
        return filterData
    }

    private val filterData = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList = mutableListOf<BookmarkedModel>()
            // An empty query yields a copy of the full list.
            if (charSequence.isEmpty()) {
                unfilteredList?.let { filteredList.addAll(it) }
            } else {
                // Lower-cases the query and strips leading and trailing spaces and control
                // characters, so "  Report " becomes "report" and matches "Q1_REPORT.pdf".
                val query = charSequence.toString().lowercase().trim { it <= ' ' }
                unfilteredList!!.forEach { item ->
                    if (item.fileName.lowercase().contains(query)) {
                        filteredList.add(item)
                    }
                }
            }
            return FilterResults().apply {
                values = filteredList
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            filterResults.values?.let {
                finalizeList(it as MutableList<BookmarkedModel>)
            }
        }
    }

    fun sortList(sortType: EnumSortType?) {
        if (itemCount < 0) return
        coroutines.launch {
            // Sorts a copy; Size and the default order put the largest or newest first, while Name
            // sorts ascending and case-sensitively, so "Zeta" comes before "alpha".
            val list = currentList.toMutableList()
            when (sortType) {
                EnumSortType.Size -> {
                    if (list.size > 1) list.sortByDescending { it.fileSize }
                }

                EnumSortType.Name -> {
                    if (list.size > 1) list.sortBy { it.fileName }
                }

                else -> {
                    // A null sortType also falls through to this date order.
                    if (list.size > 1) list.sortByDescending { file -> file.fileDate }
                }
            }
            withContext(Dispatchers.Main) {
                // finalizeList launches again on the background scope and only then returns to
                // Main to submit.
                finalizeList(list)
            }
        }
    }
}
