/*
 * Shows the pages of a folder as image tiles plus a trailing "add" tile, backed directly by the
 * mutable list held in the view model's fileList LiveData. Every read uses !!, so that value must
 * be non-null whenever the RecyclerView asks for counts, types or bindings. Edits change the list
 * in place and then notify the adapter, and the close button, replaceModel and addNewFileModel
 * each do this. Image and close clicks share one clickable flag that is locked for 500 ms after
 * each accepted click; the add tile is not throttled.
 */
package itech.pdfreader.editor.creator.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ItemAddPageBinding
import itech.pdfreader.editor.creator.databinding.ItemSignaturePageBinding
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.viewmodel.FolderContentViewModel

class FolderContentAdapter(
    private val cvm: FolderContentViewModel,
    private var listener: FileListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by all page holders, so a click on any tile blocks image and close clicks on every
     * tile until the delay ends.
     */
    private var clickable = true

    /**
     * Bound to the main looper, so the reset posted by delayClickable runs on the UI thread that
     * reads the flag.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == GlobalConstants.AddNewItem) {
            // Add new item
            val binding = ItemAddPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AddNewViewHolder(binding)
        } else {
            val binding = ItemSignaturePageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (cvm.fileList.value!![position].type) {
            EnumType.AddNewItem -> {
                GlobalConstants.AddNewItem
            }
            // File
            else -> {
                // onCreateViewHolder sends any type other than GlobalConstants.AddNewItem to the
                // page layout.
                7
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cvm.fileList.value!![position]
        if (holder is MyViewHolder) {
            holder.bindData(item, position)
        } else if (holder is AddNewViewHolder) {
            holder.bindData()
        }
    }

    override fun getItemCount(): Int {
        return cvm.fileList.value!!.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so a page's id changes whenever an item before it is removed or
        // inserted.
        return position.toLong()
    }

    inner class MyViewHolder(private val binding: ItemSignaturePageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: FileModel, position: Int) {
            binding.apply {
                // Page numbers start at 1; position 0 shows "1".
                txtPage.text = (position + 1).toString()
                imgBitmap.setOnClickListener {
                    if (clickable) {
                        delayClickable()
                        // Reads the list at the position captured when the row was bound, not at
                        // the item passed in; this holds only because edits rebind every row.
                        listener.onImageClick(cvm.fileList.value!![position], position)
                    }
                }

                imgClose.visibility = View.VISIBLE
                imgClose.setOnClickListener {
                    if (clickable) {
                        delayClickable()
                        // Removing position 1 from [A, B, C, add] leaves [A, C, add]; the range
                        // update that follows rebinds C, so it shows "2" and its listeners capture
                        // position 1.
                        cvm.fileList.value!!.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(0, cvm.fileList.value!!.size)
                    }
                }

                // Decodes at a fixed 300x600 size, showing the import drawable until the image
                // loads.
                Glide.with(imgBitmap)
                    .load(item.filePath)
                    .override(300, 600)
                    .placeholder(R.drawable.ic_import_sign)
                    .into(imgBitmap)
            }
        }
    }


    fun geFileGrpList(): List<FileModel> = cvm.fileList.value!!

    interface FileListener {
        fun onImageClick(fileModel: FileModel, position: Int)
        fun onAddPage()
    }


    inner class AddNewViewHolder(private val binding: ItemAddPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData() {
            binding.root.setOnClickListener {
                listener.onAddPage()
            }
        }
    }

    // to prevent multiple clicks issues
    private fun delayClickable() {
        // Dropping the pending reset means a new accepted click restarts the full 500 ms window.
        handler.removeCallbacksAndMessages(null)
        clickable = false
        handler.postDelayed({ clickable = true }, 500)
    }

    /**
     * Makes no notify call, so the caller must refresh the view. An empty list that stays empty
     * gets no add tile.
     */
    fun addAllFiles(list: List<FileModel>) {
        cvm.fileList.value!!.addAll(list)
        // Appends the add tile only when the last item is not one already, so repeated calls keep
        // a single trailing tile.
        if (cvm.fileList.value!!.isNotEmpty() && cvm.fileList.value!![cvm.fileList.value!!.size - 1].type != EnumType.AddNewItem) {
            cvm.fileList.value!!.add(FileModel().apply {
                type = EnumType.AddNewItem
            })
        }
    }

    fun replaceModel(
        model: FileModel,
        pos: Int,
    ) {
        cvm.fileList.value!![pos] = model
        notifyItemChanged(pos)
    }

    fun addNewFileModel(fileModel: FileModel) {
        // Inserts before the last item, the add tile when present: with 4 items the new page goes
        // to index 3, and with none nothing is added.
        val index = itemCount - 1
        if (index >= 0) {
            cvm.fileList.value?.add(index, fileModel)
            notifyItemInserted(index)
            notifyItemRangeChanged(0, itemCount)
        }
    }
}
