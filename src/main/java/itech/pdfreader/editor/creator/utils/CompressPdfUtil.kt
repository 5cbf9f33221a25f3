package itech.pdfreader.editor.creator.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Log

import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import com.itextpdf.text.pdf.PdfObject
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.parser.PdfImageObject

import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A utility object for compressing PDF files using iText library.
 */
object CompressPdfUtil {

    // Function to compress the PDF
    fun compressPDF(
        inputPath: String,
        outputPath: String,
        quality: Int,
        onProgressUpdate: ((Int) -> Unit)? = null,
        onPDFCompressionEnded: ((String, Boolean) -> Unit)? = null
    ) {
        // Each call creates its own IO scope that nothing holds, so the caller cannot cancel a
        // running compression.
        val scope = CoroutineScope(Dispatchers.IO)
        // Flag to track this compression's success
        var success = false
        scope.launch {
            success = false
            var reader: PdfReader? = null
            try {
                reader = PdfReader(inputPath)
                val xrefSize = reader.xrefSize
                for (i in 0 until xrefSize) {
                    withContext(Dispatchers.Main) {
                        // Progress is posted on Main with the current index measured against the
                        // last index, xrefSize - 1.
                        onProgressUpdate?.invoke(getProgressPercentage(i, xrefSize - 1))
                    }

                    val stream = reader.getPdfObject(i)
                    // Free xref slots come back null and are skipped; only stream objects can hold
                    // image data.
                    if ((stream != null) && stream.isStream) {
                        compressStream(stream as PRStream, quality)
                    }
                }
                // Drops objects no longer referenced before the file is written.
                reader.removeUnusedObjects()
                // Save reader to the output file and close it
                saveReader(reader, outputPath)
                reader.close()
                // Set only after the stamper has written the output and the reader is closed.
                success = true
            } catch (e: IOException) {
                // Handle IO exception
                e.printStackTrace()
                Log.e("status*", "$e")
                success = false

            } catch (e: DocumentException) {
                // Handle iText exception
                e.printStackTrace()
                Log.e("status*", "$e")
                success = false

            } finally {
                reader?.close()
            }
        }.invokeOnCompletion {
            // Runs when the job finishes by any path, on the thread that completed it rather than
            // Main, and reports this compression's success flag.
            onPDFCompressionEnded?.invoke(outputPath,success)

        }

    }

    /**
     * Compress PDF reader by compressing each stream in PDF.
     */
    private fun compressReader(
        reader: PdfReader,
        quality: Int,
        onProgressUpdate: ((Int) -> Unit)? = null
    ) {
        val xrefSize = reader.xrefSize
        for (i in 0 until xrefSize) {

            val pdfObject = reader.getPdfObject(i)

            if ((pdfObject != null) && pdfObject.isStream) {
                compressStream(pdfObject as PRStream, quality)
            }

        }
        reader.removeUnusedObjects()

    }

    /**
     * Compress individual PDF image stream by re-encoding it as JPEG.
     */
    private fun compressStream(stream: PRStream, quality: Int) {
        val pdfSubType: PdfObject? = stream.get(PdfName.SUBTYPE)
        val pdfImageObject: PdfImageObject
        val streamType = stream.type()
        println(streamType)
        // Only image XObjects are touched; fonts, content and other streams keep their data.
        if (pdfSubType != null && pdfSubType.toString() == PdfName.IMAGE.toString()) {

            pdfImageObject = PdfImageObject(stream)
            val imageBytes = pdfImageObject.getImageAsBytes()
            // Images Android cannot decode are left unchanged.
            val bmp =
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size) ?: return

            // Keep the original image size
            val originalWidth = bmp.width
            val originalHeight = bmp.height

            val targetWidth: Int
            val targetHeight: Int

            // Pixel size is kept, so any saving comes only from the JPEG quality setting.
            targetWidth = originalWidth
            targetHeight = originalHeight

            val config = Bitmap.Config.ARGB_8888

            // Redraw the image onto an ARGB bitmap
            val resizedBitmap = Bitmap.createBitmap(
                targetWidth, targetHeight, config
            )
            val canvas = Canvas(resizedBitmap)
            canvas.drawBitmap(bmp, 0f, 0f, null)


            // Convert bitmap to byte array
            val baos = ByteArrayOutputStream()
            // Bitmap.compress takes quality from 0 to 100; JPEG output discards the alpha channel.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            val compressedBytes: ByteArray = baos.toByteArray()

            // Set compressed image data to PDF stream
            // Set image dictionary data to PDF stream
            stream.clear()
            // Passing false stores the JPEG bytes as-is, matching the DCTDecode filter set below.
            stream.setData(compressedBytes, false, PRStream.BEST_COMPRESSION)
            stream.put(PdfName.TYPE, PdfName.XOBJECT)
            stream.put(PdfName.SUBTYPE, PdfName.IMAGE)
            stream.put(PdfName.FILTER, PdfName.DCTDECODE)
            stream.put(PdfName.WIDTH, PdfNumber(targetWidth))
            stream.put(PdfName.HEIGHT, PdfNumber(targetHeight))
            // Eight bits per component in DeviceRGB matches the three-channel JPEG that was
            // written.
            stream.put(PdfName.BITSPERCOMPONENT, PdfNumber(8))
            stream.put(PdfName.COLORSPACE, PdfName.DEVICERGB)

        }
    }

    /**
     * Save the compressed PDF reader to the given output path.
     */
    private fun saveReader(reader: PdfReader, outputPath: String) {
        FileOutputStream(outputPath).use { output ->
            val stamper = PdfStamper(reader, output)
            // Packs objects into compressed object streams with a compressed cross-reference table.
            stamper.setFullCompression()
            stamper.close()
        }
    }
}
