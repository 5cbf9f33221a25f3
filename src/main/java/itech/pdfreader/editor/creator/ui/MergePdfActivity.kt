/*
 * Lets the user pick two or more files from a list of PDFs and joins them into one new PDF. The
 * observer fills the list with unselected entries, and each tap toggles one entry and recounts the
 * selection to update the merge button. On merge, the selected entries become PDFDocument objects.
 * margePdf writes them on an IO coroutine into one PdfSmartCopy, sending each input to
 * MergePDFDocuments or, if its first bytes lack a PDF header, to DrawImage, which renders it onto
 * an A4 page. Inputs that fail are gathered in filesNotMerged, and goMerging receives the outcome
 * through a callback and handles it on the main thread.
 */
package itech.pdfreader.editor.creator.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfCopy
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfSmartCopy
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.RandomAccessFileOrArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.adapters.FilesAdapterMargePdf
import itech.pdfreader.editor.creator.ads.beGone
import itech.pdfreader.editor.creator.ads.loadNativeAd
import itech.pdfreader.editor.creator.databinding.ActivityMergePdfBinding
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.model.MargeModel
import itech.pdfreader.editor.creator.remotconfig.RemoteViewModel
import itech.pdfreader.editor.creator.utils.PDFDocument
import itech.pdfreader.editor.creator.utils.TimerClass
import itech.pdfreader.editor.creator.utils.getStorageDirectoryPath
import itech.pdfreader.editor.creator.utils.showToast
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MergePdfActivity : BaseActivity() {
    private val remoteConfigViewModel: RemoteViewModel by viewModel()
    lateinit var binding: ActivityMergePdfBinding
    /**
     * Set by margePdf to the output file of the current merge, and read again when building the
     * result FileModel.
     */
    var mcurrentFile: File? = null
    var fileName: String? = null

    var filesAdapter: FilesAdapterMargePdf? = null
    /**
     * Count of selected entries, rebuilt from zero on every tap by docClick and checked by the
     * merge button.
     */
    var selectedFiles = 0
    var list: ArrayList<MargeModel> = arrayListOf()

    var dataSet = arrayListOf<PDFDocument>()
    /**
     * Comma-terminated names of inputs that threw while being added, for example "a.pdf,b.pdf,".
     * It is reset to empty after each failure report.
     */
    var filesNotMerged = ""
    /**
     * Picks the decode size for JPEG inputs in DrawImage: "High" fits 500 by 500, "Medium" fits
     * 1000 by 1000, and "Low" keeps the original size. It starts as "High".
     */
    var compression = "High"
    override fun onStart() {

        setLocale()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMergePdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val remoteAdConfig = remoteConfigViewModel.getRemoteConfig(this@MergePdfActivity)
        // The native ad is shown only when the remote value is exactly 1. It is loaded from the
        // second callback given to TimerClass.timerFun with 2000 ms; any other value hides the ad
        // layout.
        if (remoteAdConfig?.ad_native_merge_pdf?.value == 1) {
            TimerClass.timerFun(2000L, {
            }, {
                this@MergePdfActivity.loadNativeAd(
                    binding.nativeAdsLayout,
                    binding.includedAdsLayout.shimmerFrame,
                    binding.includedAdsLayout.adsFrame,
                    R.layout.native_ad_layout_for_small_ads,
                    getString(R.string.ad_native_merge_pdf)
                )
            })
        } else {
            binding.nativeAdsLayout.beGone()
        }
        setUpAdapter()
        setUpObserver()
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnMerge.setOnClickListener {
            // A merge needs at least two selections, matching the button turning primary-colored
            // only at two or more.
            if (selectedFiles < 2){
                showToast("select files first")
            }else{
                FirebaseAnalytics.getInstance(this)
                    .logEvent("merge_success", null)
                // filter keeps the adapter's list order, so files are merged in list order, not in
                // the order they were tapped.
                var selectedList =  filesAdapter?.currentList?.filter { margeModel: MargeModel ->
                    margeModel.isSelected
                }
                var selectedFileList = arrayListOf<FileModel>()
                selectedList?.forEach {
                    selectedFileList.add(it.fileModel)
                }
                goMerging(selectedFileList)
            }

        }
    }

    private fun setUpAdapter() {
        binding.filesRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        filesAdapter = FilesAdapterMargePdf()
        binding.filesRV.adapter = filesAdapter
        // On each tap, the entry equal to the tapped one is toggled and redrawn, and every
        // selected entry is counted again. For example, tapping a third file while two are
        // selected gives 3.
        filesAdapter?.docClick = {
            selectedFiles = 0
            filesAdapter?.currentList?.forEachIndexed { index, margeModel ->
                if (margeModel == it) {
                    margeModel.isSelected = !margeModel.isSelected
                    filesAdapter?.notifyItemChanged(index)
                }
                if (margeModel.isSelected) {
                    selectedFiles++
                }
            }

            when (selectedFiles) {
                // Zero and one selection both leave the button gray; from one selection up, the
                // count is shown, as in "Merge PDF (1) ".
                0 -> {
                    binding.btnMerge.text = getString(R.string.merge_pdf)
                    binding.btnMerge.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.lightGray)
                    )
                }
                1 -> {
                    binding.btnMerge.text = getString(R.string.merge_pdf) + " (" + selectedFiles + ") "
                    binding.btnMerge.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.lightGray)
                    )
                }
                else -> {
                    binding.btnMerge.text = getString(R.string.merge_pdf) + " (" + selectedFiles + ") "
                    binding.btnMerge.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.primary_color)
                    )
                }
            }
        }
    }

    private fun setUpObserver() {
        // Asks for pdf files; the list is cleared only here, before the observer is registered.
        fileViewModel.loadAllFiles("pdf")
        list.clear()
        fileViewModel.filesLists.observe(this) { filesModel ->
            fileViewModel.sortList(filesModel as MutableList<FileModel>) {
                // Each loaded file is wrapped as an unselected MargeModel before the list goes to
                // the adapter.
                filesModel.toMutableList().forEach {
                    list.add(MargeModel(it, false))
                }
                filesAdapter!!.submitList(list)
                Log.e("TAG", "setUpObserver: ${filesModel.size}")
            }
        }
    }

    private fun goMerging(list: ArrayList<FileModel>) {
        var mFiles = ArrayList<PDFDocument>()
        list.forEach {
            // Each selected file's Uri is wrapped in a PDFDocument, which margePdf reads from.
            mFiles.add(PDFDocument(this, it.fileUri))
        }
        margePdf(mFiles) { fileModel, status, msg ->
            CoroutineScope(Dispatchers.Main).launch {
                // Re-enables the button that margePdf disabled before starting, whether the merge
                // succeeded or not.
                binding.btnMerge.isEnabled = true
                if (status) {
                    binding.progressBar.visibility = View.GONE
                    fileModel?.let {
                        // The new file is added to recents before the dialog appears. Open sets
                        // RESULT_OK and finishes; Cancel leaves this screen open.
                        insert(it) {
                            MaterialAlertDialogBuilder(this@MergePdfActivity)
                                .setMessage("View Merge file")
                                .setNegativeButton(getString(R.string.cancel)) { _, _ ->

                                }.setPositiveButton(getString(R.string.open)) { _, _ ->
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }.show()
                        }
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                    this@MergePdfActivity.showToast(msg)
                }
            }
        }
    }

    fun insert(doc: FileModel, callback: () -> Unit) {
        // A new FileModel is built from the same six fields, and insert then calls the callback
        // right away, without waiting on addRecent.
        fileViewModel.addRecent(
            FileModel(
                fileName = doc.fileName,
                filePath = doc.filePath,
                fileDate = doc.fileDate,
                fileSize = doc.fileSize,
                fileType = doc.fileType,
                fileUri = doc.fileUri
            )
        )
        callback()
    }

    private fun margePdf(
        mDataSet: ArrayList<PDFDocument>,
        callback: (FileModel?, Boolean, String) -> Unit
    ) {
        // The progress bar is shown and the button disabled before the background work starts, so
        // a second tap cannot launch a parallel merge.
        binding.progressBar.visibility = View.VISIBLE
        binding.btnMerge.isEnabled = false
        CoroutineScope(Dispatchers.IO).launch {
            var random = Random().nextInt(10000)
            val folder = this@MergePdfActivity.getStorageDirectoryPath().path + "/"
            val fileNew = File(folder)
            fileNew.mkdirs()
            // Draws again while the name is taken. For example, if marge_pdf-4821.pdf exists,
            // another number is drawn until the file is absent.
            while (File(fileNew, "marge_pdf-$random.pdf").exists()) random = Random().nextInt(10000)
            val fileName = "marge_pdf-$random.pdf"
            mcurrentFile = File(fileNew.absolutePath, fileName)
            // The activity field gets the absolute path, while the local fileName holds only the
            // bare name used in the result FileModel.
            this@MergePdfActivity.fileName = mcurrentFile?.absolutePath

            // The name uses a random number from 0 to 9999 that no earlier merge has taken.
            if (mcurrentFile!!.exists())
                mcurrentFile!!.delete()
            try {
                val document = Document()
                // Pages given to addDocument are written straight to the output file; the document
                // must be opened before the first page is added.
                val copy = PdfSmartCopy(document, FileOutputStream(mcurrentFile))
                document.open()
                mDataSet.forEachIndexed { index, pdfDocument ->
                    var isDocumentOrPdf = true
                    // A content Uri is preferred over a plain file; with neither, the stream is
                    // null.
                    val stream = if (pdfDocument.pdfFile != null) {
                        contentResolver.openInputStream(pdfDocument.pdfFile)
                    } else if (pdfDocument.file != null) {
                        FileInputStream(pdfDocument.file)
                    } else
                        null

                    // Peek at the first bytes to tell a PDF from an image, then rewind
                    val bufferedDocument = BufferedInputStream(stream)
                    // mark(1024) lets reset return to the first byte after peeking up to 1024
                    // bytes, so the reader later sees the whole input. If read returns fewer
                    // bytes, the rest of the buffer stays zero.
                    bufferedDocument.mark(1024)
                    val buffer = ByteArray(1024)
                    bufferedDocument.read(buffer)
                    bufferedDocument.reset()

                    // An input with no stream is skipped without being listed in filesNotMerged.
                    stream?.let {
                        isDocumentOrPdf = checkPdfHeader(buffer)
                        if (isDocumentOrPdf) {
                            Log.e("TAG", "merging....: ")
                            MergePDFDocuments(
                                copy,
                                bufferedDocument,
                                pdfDocument
                            )
                        } else {
                            Log.e("TAG", "margePdf: bf ")
                            DrawImage(
                                copy,
                                bufferedDocument,
                                buffer,
                                pdfDocument
                            )
                        }
                    }
                    bufferedDocument.close()
                }
                try {
                    // Closing the document finishes the output file. If that throws, the partial
                    // file is deleted and the error message is reported.
                    document.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (mcurrentFile!!.exists())
                        mcurrentFile!!.delete()
                    e.printStackTrace()
                    Log.e("TAG", "margePdf:${Unit} ")
                    filesNotMerged = ""
                    callback(null, false, e.message.toString())
                    return@launch
                }

                // When any input failed, the merged file stays on disk but the result is reported
                // as failed with no FileModel, for example with the message "...password
                // protected[a.pdf,]".
                if (filesNotMerged.isNotEmpty()) {
                    val msg =
                        "Could not add some files as they were password protected[${filesNotMerged}]"
                    callback(null, false, msg)
                    filesNotMerged = ""
                    return@launch
                } else {
                    // The MIME type for the result is looked up from the "pdf" extension.
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")!!
                    val fileModel = FileModel(
                        fileName = fileName,
                        filePath = mcurrentFile!!.absolutePath,
                        fileDate = mcurrentFile!!.lastModified(),
                        fileSize = mcurrentFile!!.length(),
                        fileType = type,
                        fileUri = mcurrentFile?.let { Uri.fromFile(it) }
                    )
                    callback(fileModel, true, "Files are merged successfully")
                }

            } catch (e: IOException) {
                e.printStackTrace()
                e.printStackTrace()
                Log.e("TAG", "margePdf: ${Unit}")
                callback(null, false, e.message.toString())
            } catch (e: DocumentException) {
                e.printStackTrace()
                e.printStackTrace()
                Log.e("TAG", "margePdf: ${Unit}")
                callback(null, false, e.message.toString())
            }
        }

    }

    /**
     * Appends every page of one PDF input. Any exception adds the file's name to filesNotMerged
     * instead of stopping the merge, so later inputs are still added.
     */
    private fun MergePDFDocuments(
        copy: PdfCopy?,
        stream: InputStream?,
        pdfDocument: PDFDocument
    ) {
        Log.e("TAG", "MergePDFDocuments: ")
        try {
            // size is pdfDocument.size divided by 1024 in integer steps. For example, 314572800
            // gives 307200 here, and 307200 / 1024 = 300 passes the 200 limit, so that input goes
            // to a temp file.
            val size = pdfDocument.size / 1024
            // Very large documents are buffered to a temp file and read from there
            if (size >= 1024 && size / 1024 > 200) {

                val document = File.createTempFile("tempPDfFile", ".pdf")
                val tempStream = FileOutputStream(document)
                val buff = ByteArray(8192)
                var len: Int
                // Copies the stream in 8192-byte chunks until read returns -1.
                while ((stream!!.read(buff).also { len = it }) != -1) {
                    tempStream.write(buff, 0, len)
                }
                tempStream.close()
                // The reader takes the temp file by path instead of reading from the input stream.
                val reader = PdfReader(RandomAccessFileOrArray(document.path), null)
                copy?.addDocument(reader)
                reader.close()
                // The temp file is deleted once its pages are copied.
                document.delete()
            } else {
                // Smaller inputs are read straight from the stream, which starts at the first byte
                // after the earlier reset.
                val reader = PdfReader(stream)
                copy?.addDocument(reader)
                reader.close()
            }
        } catch (e: Exception) {
            filesNotMerged += "${pdfDocument.fileName},"
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun checkPdfHeader(buffer: ByteArray?): Boolean {
        // Returns true only when "%PDF-" begins at index 0 of the decoded buffer. Any bytes before
        // it send the input to DrawImage.
        val header = "%PDF-"
        val content = String(buffer!!, Charsets.UTF_8)
        val index = content.indexOf(header)
        return index == 0
    }

    @Throws(IOException::class)
    fun isJpeg(buffer: ByteArray?): Boolean {
        val stream = ByteArrayInputStream(buffer)
        val byte1 = stream.read()
        val byte2 = stream.read()
        stream.close()
        return byte1 == 0xff && byte2 == 0xd8
    }

    /**
     * Turns one image input into a one-page PDF and appends it. JPEGs are loaded again through
     * Glide from the Uri or file at the size chosen by compression and re-encoded as quality 100
     * JPEG; other images are decoded from the stream and re-encoded as PNG.
     */
    fun DrawImage(
        copy: PdfCopy,
        stream: InputStream?,
        buffer: ByteArray?,
        document: PDFDocument
    ) {
        Log.e("TAG", "DrawImage: ")
        try {
            var img: Image? = null
            if (isJpeg(buffer)) {
                var bitmap: Bitmap? = null
                when (compression) {
                    "High" -> {
                        // submit().get() blocks until Glide finishes, which is allowed here
                        // because this runs on the IO coroutine.
                        bitmap = Glide.with(this@MergePdfActivity)
                            .asBitmap()
                            .load(document.pdfFile ?: document.file)
                            .override(500, 500)
                            .submit()
                            .get()
                    }
                    "Medium" -> {
                        bitmap = Glide.with(this@MergePdfActivity)
                            .asBitmap()
                            .load(document.pdfFile ?: document.file)
                            .override(1000, 1000)
                            .submit()
                            .get()
                    }
                    "Low" -> {
                        bitmap = Glide.with(this@MergePdfActivity)
                            .asBitmap()
                            .load(document.pdfFile ?: document.file)
                            .submit()
                            .get()
                    }
                }
                val outputStream = ByteArrayOutputStream()
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                val imageBytes = outputStream.toByteArray()
                img = Image.getInstance(imageBytes)
                img!!.setAlignment(Element.ALIGN_CENTER)
                outputStream.close()
            } else {
                // decodeStream reads the reset stream, so decoding starts at the first byte of the
                // image.
                val bitmap: Bitmap = BitmapFactory.decodeStream(stream)
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val imageBytes = outputStream.toByteArray()
                img = Image.getInstance(imageBytes)
                img!!.setAlignment(Element.ALIGN_CENTER)
                outputStream.close()
            }

            img?.let {
                // Render the image onto an A4 page and append that page to the merged output
                val outputStream = ByteArrayOutputStream()
                // Builds a separate in-memory A4 page with 40 point margins on every side.
                val pageDocument = Document(PageSize.A4, 40.0f, 40.0f, 40.0f, 40.0f)
                PdfWriter.getInstance(pageDocument, outputStream)
                pageDocument.open()
                // Fits the image inside the margins, keeping its proportions. On A4, which is 595
                // by 842 points, that area is 515 by 762 points.
                img!!.scaleToFit(
                    Rectangle(
                        40.0f,
                        40.0f,
                        PageSize.A4.width - 40.0f,
                        PageSize.A4.height - 40.0f
                    )
                )
                pageDocument.add(img)
                pageDocument.close()

                // The finished one-page PDF is read back from memory and appended like any other
                // PDF input.
                val reader = PdfReader(outputStream.toByteArray())
                copy.addDocument(reader)
                reader.close()
                outputStream.close()
            }

        } catch (e: Exception) {
            // Any failure while decoding or placing the image lists the file the same way
            // MergePDFDocuments does.
            filesNotMerged += "${document.fileName},"
            e.printStackTrace()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer started in onCreate for the delayed ad load.
        TimerClass.dismissTimer()
    }
}
