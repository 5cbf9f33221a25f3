/*
 * Shows signature image files in a list and computes updates with DiffUtil when a new list is
 * submitted. Rows count as the same item when their files have the same absolute path, and as
 * unchanged when the models are equal. Each row loads its file into an ImageView with Glide and
 * reports taps through onItemClicked. After each list is applied, onListUpdated receives the new
 * size. Both callbacks are nullable and do nothing until the host sets them.
 */
package itech.pdfreader.editor.creator.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import itech.pdfreader.editor.creator.databinding.ListItemSignsBinding
import itech.pdfreader.editor.creator.model.SignModel
import javax.inject.Inject

class SignsAdapter @Inject constructor(

) : ListAdapter<SignModel, ViewHolder>(SignDiffUtil) {


    var onItemClicked: ((SignModel) -> Unit)? = null
    /**
     * Called with 0 when an empty list is applied, as well as for any other size.
     */
    var onListUpdated: ((itemCount: Int) -> Unit)? = null

    object SignDiffUtil : DiffUtil.ItemCallback<SignModel>() {
        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(oldItem: SignModel, newItem: SignModel): Boolean =
            oldItem.file.absolutePath == newItem.file.absolutePath

        override fun areContentsTheSame(oldItem: SignModel, newItem: SignModel): Boolean =
            oldItem == newItem
    }


    override fun onCurrentListChanged(
        previousList: MutableList<SignModel>,
        currentList: MutableList<SignModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs after super, with the list ListAdapter has just applied, so the count matches what
        // is displayed.
        onListUpdated?.invoke(currentList.size)
    }


    private inner class VH(private val binding: ListItemSignsBinding) : ViewHolder(binding.root) {

        fun bindData(sign: SignModel) = with(binding) {

            Glide.with(ivImage)
                .load(sign.file.absolutePath)
                .into(ivImage)

            cvImage.setOnClickListener {
                onItemClicked?.invoke(sign)
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemSignsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as VH).bindData(currentList[position])
    }


}
