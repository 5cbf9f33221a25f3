/*
 * Downloads one converted file with the system DownloadManager and reports progress and outcome to
 * PdfConvertActivity.convertFileListener. onCreate registers the completion receiver before any
 * start. onStartCommand builds a request from the URL and extension extras, saves it under the
 * app's external files "PdfConvertor" folder with a timestamped name, records the download id and
 * starts a polling timer. The timer thread queries the first recorded id and posts a percentage on
 * the main dispatcher. When the completion broadcast names a recorded id, the receiver removes it,
 * stops the service, checks the download status and reports either failure or the file name.
 */
package itech.pdfreader.editor.creator.services

import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.IBinder
import android.util.Log
import itech.pdfreader.editor.creator.ui.PdfConvertActivity
import itech.pdfreader.editor.creator.utils.getConvertedFolderPath
import itech.pdfreader.editor.creator.utils.getProgressPercentage
import itech.pdfreader.editor.creator.utils.log
import itech.pdfreader.editor.creator.utils.scanMediaFile
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadFileService : Service() {

    /**
     * Ids of enqueued downloads. Progress polling (on the timer's thread) reads only the first
     * entry, and a completion broadcast removes its id.
     */
    private val downloaderIds: MutableList<Long> = Collections.synchronizedList(arrayListOf<Long>())

    /**
     * Set on each start; the receiver and the polling timer both query through it.
     */
    private var downloadManager: DownloadManager? = null

    private var fileURL: String = ""
    private var fileExtension: String = ""
    /**
     * Holds only the file name, with no folder; it is what onDownloadCompleted receives, and each
     * new start overwrites it.
     */
    private var downloadedFilePath: String? = null

    private var timer: Timer? = null

    private var timerTask: TimerTask? = null

    override fun onCreate() {
        super.onCreate()
        // Unregistered in onDestroy, so every registration here is paired with one removal.
        registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Missing extras become empty strings rather than null.
        fileURL = intent?.getStringExtra("FileURL") ?: ""
        fileExtension = intent?.getStringExtra("FileExtension") ?: ""

        downloadManager =
            getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        // Backslashes are stripped from the URL before it is parsed
        val url = Uri.parse(fileURL.replace("\\", "").trim())

        // The same millisecond timestamp is used as the notification title and in the file name,
        // e.g. 1234 with extension pdf gives "Converted_1234.pdf".
        val fileTitle = System.currentTimeMillis().toString()
        val newFileName = "Converted_$fileTitle.$fileExtension"

        "DownloadFileService: onStartCommand: $url".log()

        // An exception from building or enqueueing the request reaches the listener as
        // onConversionFailed.
        try {
            val request = DownloadManager.Request(url).apply {
                setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
                setAllowedOverRoaming(false)
                setTitle(fileTitle)
                setDescription("File Downloading")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalFilesDir(
                    this@DownloadFileService,
                    "PdfConvertor",
                    newFileName
                )
            }

            downloadedFilePath = newFileName

            // With no DownloadManager, -1 is recorded.
            val downloadId = downloadManager?.enqueue(request) ?: -1L

            downloaderIds.add(downloadId)

            downloadStarted()

        } catch (e: Exception) {
            PdfConvertActivity.convertFileListener?.onConversionFailed("Error: ${e.message}")
        }

        // START_STICKY asks the system to recreate the service after it is killed; a recreated
        // start with a null intent reads empty extras.
        return START_STICKY
    }

    private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent?) {
            // A missing extra gives -1, and a null intent gives a null id; neither matches a
            // recorded id.
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloaderIds.contains(downloadId)) {
                downloaderIds.remove(downloadId)
                // The service is stopped whether the download succeeded or failed.
                stopSelf()
                Log.e("Task*", "DONE")

                // The broadcast also comes for a download that failed: only a successful one
                // completes the conversion.
                val status = downloadManager?.query(DownloadManager.Query().setFilterById(downloadId!!))?.use {
                    // A missing row yields null, which the check below treats as failure.
                    if (it.moveToFirst()) it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS)) else null
                }
                if (status != DownloadManager.STATUS_SUCCESSFUL) {
                    PdfConvertActivity.convertFileListener?.onConversionFailed("Something went wrong, Please try again!")
                    return
                }

                // Scans the converted folder so the new file is indexed by the media store.
                ctxt?.scanMediaFile(this@DownloadFileService.getConvertedFolderPath())

                downloadedFilePath?.let {
                    PdfConvertActivity.convertFileListener?.onDownloadCompleted(it)
                }
            }
        }
    }

    /**
     * Reports 0% first, then cancels any earlier timer so that only one poll runs; the first poll
     * comes after 100 ms and later polls every 500 ms.
     */
    private fun downloadStarted() {
        PdfConvertActivity.convertFileListener?.downloadProgressUpdate(0)
        timerTask?.cancel()
        timer?.cancel()

        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    updateDownloadProgress()
                }
            }, 100, 500)
        }
    }

    /**
     * Runs on the timer's background thread, and any exception is swallowed so the timer keeps
     * running.
     */
    private fun updateDownloadProgress() {
        try {
            if (downloaderIds.isNotEmpty()) {
                val query = DownloadManager.Query().setFilterById(downloaderIds[0])
                val cur = downloadManager?.query(query)
                if (cur != null && cur.moveToFirst()) {
                    val downloaded =
                        cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val fileSize =
                        cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                    // Each poll launches its own coroutine to call the listener on the main
                    // thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        PdfConvertActivity.convertFileListener?.downloadProgressUpdate(
                            getProgressPercentage(downloaded, fileSize)
                        )
                    }
                }
                // Closes the cursor even when it had no row.
                cur?.close()
            }
        } catch (ee: Exception) {
        }
    }

    override fun onDestroy() {
        timerTask?.cancel()
        timer?.cancel()
        super.onDestroy()
        unregisterReceiver(onComplete)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
