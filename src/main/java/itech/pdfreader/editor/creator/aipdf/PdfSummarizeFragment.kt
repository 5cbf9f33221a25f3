/*
 * The screen AiModuleActivity falls back to; it shows its layout and sends the back icon through
 * the activity's back handling.
 */
package itech.pdfreader.editor.creator.aipdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import itech.pdfreader.editor.creator.databinding.FragmentPdfSummarizeBinding

/**
 * One of the AI screens of AiModuleActivity; its back icon goes back as the back key does.
 */
class PdfSummarizeFragment : Fragment() {
    /**
     * Null outside the view's lifetime, which is why every use goes through safe calls.
     */
    private var binding: FragmentPdfSummarizeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPdfSummarizeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backIcon?.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment object itself may be
        // kept.
        binding = null
    }
}
