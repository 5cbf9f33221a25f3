/*
 * Fills one page of the newer tutorial layout from fragment arguments: text from "title" and
 * "desc", and a drawable id from "image". Missing texts are shown as empty strings. The flow
 * matches the older tutorial page but uses TutorialFragmentLayoutNewBinding.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.TutorialFragmentLayoutNewBinding

class TutorialFragmentNew : Fragment() {

    /**
     * Holds the inflated layout; every access uses ?. so nothing runs without a view.
     */
    private var binding : TutorialFragmentLayoutNewBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TutorialFragmentLayoutNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title") ?: ""
        val desc = arguments?.getString("desc") ?: ""
        // ic_tutorial_image1_new is used only when no arguments bundle was attached to the
        // fragment.
        val image = arguments?.getInt("image") ?: R.drawable.ic_tutorial_image1_new
        binding?.apply {
            tvTitle.text = title
            tvDescription.text = desc
            ivImage.setImageResource(image)
        }
    }
}
