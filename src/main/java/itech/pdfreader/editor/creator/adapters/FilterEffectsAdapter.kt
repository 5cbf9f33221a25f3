/*
 * Shows filter thumbnails in a list, each with its name and a border that marks the selected
 * filter. The adapter keeps the index of the selected row in lastPosSelected and the flag itself
 * in each FilterEffectModel. Binding, changeItemStatus and thumbnail clicks all update that index,
 * so that only one border stays visible. Clicks go to a FilterListener, which receives the item's
 * filter and its position.
 */
package itech.pdfreader.editor.creator.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zomato.photofilters.imageprocessors.Filter
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ListItemFilterBinding
import itech.pdfreader.editor.creator.model.FilterEffectModel
import itech.pdfreader.editor.creator.utils.dpToPixel

// this adapter is for filter effects
class FilterEffectsAdapter(
    private val context: Context,
    private var filterList: List<FilterEffectModel>,
    private val listener: FilterListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The same drawable serves as placeholder while loading and as fallback when the thumbnail
     * fails to load.
     */
    private var options: RequestOptions =
        RequestOptions()
            .placeholder(R.drawable.ic_import_sign)
            .error(R.drawable.ic_import_sign)

    /**
     * Index of the row last marked selected; NO_POSITION means no row needs clearing.
     */
    private var lastPosSelected = RecyclerView.NO_POSITION

    // Makes one filter at "position" selected
    // and unselects the previously selected filter.
    // This will highlight the border of the thumbnail
    fun changeItemStatus(position: Int, status: Boolean) {
        // Clears the old row first, so selecting 5 after 3 sets row 3's flag to false, redraws it,
        // then flags and redraws row 5. The index is stored even when status is false.
        resetLastSelection()
        lastPosSelected = position
        filterList[position].isSelected = status
        notifyItemChanged(position)
    }

    // this function unselects the last selected filter
    private fun resetLastSelection() {
        // Skipped when nothing was selected, which avoids indexing the list with NO_POSITION.
        if (lastPosSelected != RecyclerView.NO_POSITION) {
            filterList[lastPosSelected].isSelected = false
            notifyItemChanged(lastPosSelected)
        }
    }

    interface FilterListener {
        // called when a filter thumbnail is clicked
        fun onFilterClick(filter: Filter?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filterList[position]
        if (holder is MyViewHolder) {
            holder.bindData(item, position)
        }

    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    inner class MyViewHolder(private val binding: ListItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: FilterEffectModel, position: Int) {
            binding.apply {
                if (item.isSelected) {
                    // A selected item gets a 2 dp border, converted to pixels; other items get
                    // none.
                    circularImage.setBorderWidth(context.dpToPixel(2f))
                    // Recording the index during binding lets a flag that was set in the list
                    // passed in still be cleared by the next selection.
                    lastPosSelected = position
                } else {
                    circularImage.setBorderWidth(context.dpToPixel(0f))
                }
                txtFilterName.text = item.filterName
                Glide.with(context).load(item.image).apply(options)
                    .into(circularImage)

                // on filter thumbnail click callback
                circularImage.setOnClickListener {
                    // The click clears the previous selection and records this position, but it
                    // does not set this item's flag; changeItemStatus is the method here that
                    // does.
                    resetLastSelection()
                    lastPosSelected = position
                    listener.onFilterClick(item.filter, position)
                }
            }
        }
    }
}
