/*
 * Shows languages as selectable rows and keeps one chosen language code in selectedLanguage.
 * Tapping a row logs an analytics event, stores that row's code and redraws every row, so the
 * radio button follows the new choice. setList reloads the selection from
 * BaseActivity.selectedLanguage before it swaps in the new list.
 */
package itech.pdfreader.editor.creator.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import itech.pdfreader.editor.creator.databinding.ListItemLanguageBinding
import itech.pdfreader.editor.creator.model.LanguageModel
import itech.pdfreader.editor.creator.ui.BaseActivity
import javax.inject.Inject

class LanguagesAdapter @Inject constructor() : RecyclerView.Adapter<ViewHolder>() {

    private var list: ArrayList<LanguageModel> = arrayListOf()
    /**
     * Read from BaseActivity once when the adapter is built and again on each setList; after that,
     * taps change only this field.
     */
    var selectedLanguage: String = BaseActivity.selectedLanguage


    inner class VH(private val binding: ListItemLanguageBinding) :
        ViewHolder(binding.root) {

        fun bind(language: LanguageModel) = with(binding) {


            // flag, name, selection state
            ivFlag.setImageResource(language.langFlagResource)
            tvLanguage.text = language.langName
            // Checked state comes only from comparing codes, so rebinding a row is enough to check
            // or uncheck it.
            rbLanguage.isChecked = selectedLanguage == language.langCode

            cvLanguage.setOnClickListener {
                val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(root.context)
                mFirebaseAnalytics.logEvent("language_choose_language_click", null)
                selectedLanguage = language.langCode
                // Every row is rebound so that the previously checked row clears its radio button.
                notifyDataSetChanged()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as VH).bind(list[position])
    }

    /**
     * Each position gets its own view type, so a holder is never reused for a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(languages: ArrayList<LanguageModel>) {
        // The selection is reset before the list swap so that the redraw below shows the stored
        // language.
        this.selectedLanguage = BaseActivity.selectedLanguage
        this.list = languages
        notifyDataSetChanged()
    }
}
