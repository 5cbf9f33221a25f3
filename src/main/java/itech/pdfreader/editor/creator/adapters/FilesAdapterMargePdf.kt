/*
 * Shows MargeModel entries as rows with the file name, a "date | size" line and an options view
 * that appears only while the entry is selected. As a ListAdapter it takes new lists through
 * submitList and diffs them with the item callback below: rows match on file path plus file name,
 * and rows are rebound when their models are not equal. Row clicks are handed to the docClick
 * callback.
 */
package itech.pdfreader.editor.creator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import itech.pdfreader.editor.creator.databinding.ItemLayoutMergeBinding
import itech.pdfreader.editor.creator.model.MargeModel
import itech.pdfreader.editor.creator.utils.formatToDMY
import itech.pdfreader.editor.creator.utils.millisToDate
import itech.pdfreader.editor.creator.utils.sizeFormatter

class FilesAdapterMargePdf :
    ListAdapter<MargeModel, RecyclerView.ViewHolder>(FilesAdapterItemCallback) {
    object FilesAdapterItemCallback : DiffUtil.ItemCallback<MargeModel>() {
        override fun areItemsTheSame(
            oldItem: MargeModel,
            newItem: MargeModel
        ): Boolean {
            // Both path and name must match, so a file renamed at the same path is treated as one
            // row removed and another inserted, not as a changed row.
            return oldItem.fileModel.filePath == newItem.fileModel.filePath && oldItem.fileModel.fileName == newItem.fileModel.fileName
        }

        override fun areContentsTheSame(
            oldItem: MargeModel,
            newItem: MargeModel
        ): Boolean {
            // Uses MargeModel's equals; if the same object is changed in place and submitted
            // again, old and new compare equal and the row is not redrawn.
            return oldItem == newItem
        }
    }

    /**
     * While this is null, row clicks do nothing; it is read at click time, so setting it later
     * also covers rows already bound.
     */
    var docClick:((MargeModel)-> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLayoutMergeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilesViewHolder).bindData(currentList[position])
    }

    inner class FilesViewHolder(private var binding: ItemLayoutMergeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // set values
        fun bindData(model: MargeModel) {
            binding.apply {
                fileNameTV.text = model.fileModel.fileName
                // Builds the detail text from the millisecond timestamp, formatted as
                // day-month-year, then " | ", then the size formatted through the view's context.
                fileDetailTV.text = model.fileModel.fileDate.millisToDate().formatToDMY() +
                        " | " +
                        root.context.sizeFormatter(model.fileModel.fileSize)
                if (model.isSelected) {
                    options.visibility = View.VISIBLE
                } else {
                    // GONE rather than INVISIBLE, so unselected rows leave no space for the
                    // options view.
                    options.visibility = View.GONE
                }

                // pass the clicked item to the click callback
                root.setOnClickListener {
                    docClick?.invoke(model)
                }

            }
        }
    }



}
