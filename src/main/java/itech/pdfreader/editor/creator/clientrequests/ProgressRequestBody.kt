/*
 * Streams a file into an OkHttp request in 2048-byte chunks and turns the running byte count into
 * a whole percentage after each chunk. Every callback is posted to the same main-thread Handler,
 * so the listener gets its progress updates in order, followed by either onFinish or, on an I/O
 * failure, onError.
 */
package itech.pdfreader.editor.creator.clientrequests

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Request body of a file that reports how much of it was written, in percent. OkHttp writes it on
 * its own thread; the callbacks reach the listener (which updates the screen) on the main thread.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val listener: UploadCallbacks
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    private val main = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? = MediaType.parse(contentType)

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        try {
            FileInputStream(file).use { input ->
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    sink.write(buffer, 0, read)
                    uploaded += read
                    // The arithmetic is done in Long before the cast, which avoids overflow on
                    // large files. For example, a 10,000-byte file after its first 2048-byte chunk
                    // gives 204800 / 10000 = 20. A length of 0 skips the division and reports 100.
                    val percentage = if (fileLength > 0) (100 * uploaded / fileLength).toInt() else 100
                    main.post { listener.onProgressUpdate(percentage) }
                }
            }
        } catch (e: IOException) {
            main.post { listener.onError() }
            // The exception is rethrown so OkHttp fails the call, and onFinish is then never
            // posted.
            throw e
        }
        main.post { listener.onFinish() }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
