/*
 * Reads a document off the main thread and shows its plain text in one TextView. onCreate sets the
 * title and back button, then starts a coroutine that opens a stream through openDocument, passes
 * it to readText, and puts the result or a failure message on screen. openDocument and readText
 * both read the extras of the launching intent, so the same extras decide where the bytes come
 * from and how they are parsed.
 */
package com.evtavo.office.officereader

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import itech.pdfreader.editor.creator.databinding.Toolbar3LayoutBinding
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.extractor.ExtractorFactory

/**
 * The document viewer for Word, Excel, PowerPoint and text files. It shows the text of the file
 * named by the "filePath" extra (or read through "FileUri"), extracted with Apache POI.
 */
class AppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app)
        val filePath = intent.getStringExtra("filePath") ?: ""
        val toolbar = Toolbar3LayoutBinding.bind(findViewById<View>(R.id.toolbarIncluded)!!)
        // The FileName extra wins; without it the title is the last segment of filePath, e.g.
        // /sdcard/Docs/report.docx gives report.docx.
        toolbar.txtTitle.text = intent.getStringExtra("FileName") ?: File(filePath).name
        toolbar.imgBack.setOnClickListener { finish() }
        val textView = findViewById<TextView>(R.id.tvDocumentText)!!
        // lifecycleScope cancels this coroutine when the activity is destroyed, so no text is set
        // on a finished screen.
        lifecycleScope.launch {
            val text = withContext(Dispatchers.IO) {
                try {
                    // use closes the stream whether extraction succeeds or throws; a null stream,
                    // when neither the file nor the URI could be opened, yields the failure
                    // message instead.
                    openDocument(filePath)?.use { readText(it, filePath) } ?: getString(R.string.failed_to_load)
                } catch (e: Exception) {
                    // Any I/O error or format POI cannot parse ends in the same failure message
                    // rather than crashing the screen.
                    getString(R.string.failed_to_load)
                }
            }
            // Runs back on the main dispatcher after withContext returns, where touching the view
            // is allowed.
            textView.text = text
        }
    }

    /**
     * A regular file at the path is preferred; otherwise the FileUri extra is opened through the
     * content resolver, and null comes back when that extra is absent.
     */
    private fun openDocument(filePath: String): InputStream? {
        val file = File(filePath)
        if (file.isFile) return file.inputStream()
        return intent.getStringExtra("FileUri")?.let { contentResolver.openInputStream(Uri.parse(it)) }
    }

    /** Text files are shown as they are; the office formats go through POI's extractors. */
    private fun readText(input: InputStream, filePath: String): String {
        // The MIME extra or a case-insensitive .txt suffix selects the plain path, so Notes.TXT is
        // read as text even without FileType.
        if (intent.getStringExtra("FileType") == "text/plain" || filePath.endsWith(".txt", true)) {
            // Reads the whole stream into memory as UTF-8 text.
            return input.bufferedReader().readText()
        }
        // ExtractorFactory picks an extractor from the stream's content, not the file name; use
        // closes the extractor afterwards.
        return ExtractorFactory.createExtractor(input).use { it.text }
    }
}
