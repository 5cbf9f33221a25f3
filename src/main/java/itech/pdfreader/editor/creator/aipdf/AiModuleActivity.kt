/*
 * Chooses the first AI screen from the launch intent, then hands the graph to the nav host; the
 * activity shows nothing else itself.
 */
package itech.pdfreader.editor.creator.aipdf

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.ActivityAiModuleBinding

/**
 * Hosts the AI screens. The "destination" extra (pdf_summarize, excel_summarize or chat_with_pdf)
 * picks the screen nav_ai starts on; back from it closes the activity.
 */
@AndroidEntryPoint
class AiModuleActivity : Hilt_AiModuleActivity() {
    private val binding by lazy { ActivityAiModuleBinding.inflate(layoutInflater) }

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_ai_fragment) as NavHostFragment).navController
        // The graph is inflated here rather than left to the nav host so its start destination can
        // be changed first.
        val graph = navController.navInflater.inflate(R.navigation.nav_ai)
        graph.startDestination = when (intent.getStringExtra("destination")) {
            "excel_summarize" -> R.id.idExcelSummarizeFragment
            "chat_with_pdf" -> R.id.idChatWithPdfFragment
            else -> R.id.idPdfSummarizeFragment
        }
        // Assigning the graph navigates to its start destination, so the start must be set before
        // this line; a missing or unknown extra lands on the PDF summary screen.
        navController.graph = graph
    }
}
