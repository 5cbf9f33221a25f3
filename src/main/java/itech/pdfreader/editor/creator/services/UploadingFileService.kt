/*
 * Runs a file conversion as a foreground service and passes the result on to DownloadFileService.
 * onStartCommand reads the file name, path and target format, posts an ongoing progress
 * notification and starts ConvertApi processing, with this service as the OnPdfProcessingComplete
 * callback. Progress callbacks update the notification and PdfConvertActivity's listener.
 * Completion starts the download service with the returned URL and extension, and an error reports
 * its reason; both stop this service. The shared isInProgress flag decides whether a
 * download-completion broadcast stops the service.
 */
package itech.pdfreader.editor.creator.services

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.clientrequests.ConvertApi
import itech.pdfreader.editor.creator.interfaces.OnPdfProcessingComplete
import itech.pdfreader.editor.creator.ui.MainActivityNew
import itech.pdfreader.editor.creator.ui.PdfConvertActivity
import itech.pdfreader.editor.creator.utils.log

class UploadingFileService : Service(), OnPdfProcessingComplete {

    private var fileName: String = ""
    private var filePath: String = ""
    private var convertTo: String = ""
    private var notification: Notification? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * On O and later this value, as text, is also the channel id, so each start creates its own
     * channel.
     */
    private var notificationId = 0

    private var convertApi: ConvertApi? = null

    companion object {
        /**
         * This flag is shared across instances. It is true from onStartCommand until completion,
         * error or destroy.
         */
        var isInProgress: Boolean = false
    }

    /**
     * Last percentage pushed to the notification and listener; onProgressSent compares against it
     * to skip small steps.
     */
    private var lastProgress = 0

    private var notificationManager: NotificationManager? = null

    override fun onCreate() {
        super.onCreate()
        // A download that finishes while this upload is in progress belongs to another job, so it
        // leaves this service running.
        registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent?) {
            if (isInProgress) return
            stopSelf()
            Log.e("Task*", "DONE")
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        // An id of 12345, for example, gives the channel id "12345".
        val channelId = "$notificationId"
        val channelName = getString(R.string.uploading)
        val importance = NotificationManager.IMPORTANCE_NONE
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        // Only assigned here, so below O this stays null and the notify calls are skipped;
        // startForeground alone then shows the notification.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.createNotificationChannel(notificationChannel)
        return channelId
    }

    private fun generateId(): Int {
        // Keeps the low 32 bits of the current time in milliseconds, so the id can be negative.
        return System.currentTimeMillis().toInt()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        fileName = intent?.getStringExtra("FileName") ?: ""
        filePath = intent?.getStringExtra("FilePath") ?: ""
        convertTo = intent?.getStringExtra("ConvertTo") ?: ""

        "UploadFileService: $fileName | $filePath | $convertTo".log()

        notificationId = generateId()
        // Set before processing starts, so a download broadcast arriving now does not stop this
        // service.
        isInProgress = true
        lastProgress = 0
        // Must run before startPdfProcessing so the builder exists when progress callbacks arrive,
        // and so startForeground is called promptly.
        updateNotification()

        convertApi = ConvertApi(this)
        convertApi?.startPdfProcessing(filePath, fileName, convertTo, this)

        return START_STICKY
    }


    private fun updateNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder =
                NotificationCompat.Builder(this, createNotificationChannel())
        } else {
            notificationBuilder = NotificationCompat.Builder(this)
        }
        val notifyIntent = Intent(this, MainActivityNew::class.java)
        val notifyPendingIntent =
            PendingIntent.getActivity(this, 0, notifyIntent, getPendingFlag())

        notification = notificationBuilder!!.setOngoing(true)
            .setContentTitle(getText(R.string.app_name))
            .setContentText("0%")
            .setSmallIcon(com.evtavo.office.officereader.R.drawable.ic_app_icon)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(notifyPendingIntent)
            .setProgress(100, 0, false)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()

        startForeground(notificationId, notification!!)
        // Posts the same notification again under the same id; below O the manager is null and
        // this is skipped.
        notificationManager?.notify(notificationId, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, so a stale flag does not keep later download broadcasts from stopping a
        // new instance.
        isInProgress = false
        unregisterReceiver(onComplete)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun pdfProcessingStart(filename: String, fileExtension: String) {
        isInProgress = true
    }

    override fun pdfProcessingComplete(downloadUrl: String, fileExtension: String) {
        "pdfProcessingComplete: $fileExtension === $downloadUrl".log()
        // Cleared before the download starts, so that download's completion broadcast also stops
        // this service if it is still running.
        isInProgress = false
        try {
            val downloadServiceIntent = Intent(this, DownloadFileService::class.java)
            downloadServiceIntent.putExtra("FileURL", downloadUrl)
            downloadServiceIntent.putExtra("FileExtension", fileExtension)
            // An exception from startService is ignored, and the service stops regardless.
            startService(downloadServiceIntent)
        } catch (ee: Exception) {
        }
        stopSelf()
    }

    override fun onError(errorReason: String) {
        isInProgress = false
        PdfConvertActivity.convertFileListener?.onConversionFailed(errorReason)
        stopSelf()
    }

    override fun onProgressSent(value: Int) {

        // Fires once, on the first value of 99 or more, and switches to an indeterminate
        // "Converting..." state; e.g. last 97, value 99 takes this branch, and a later 100 is
        // ignored because 99 + 4 is not below 100.
        if (value >= 99 && lastProgress < 99) {
            lastProgress = value
            notificationBuilder?.let {
                with(it) {
                    setContentTitle("Converting...")
                    setContentText("$value%")
                    setProgress(100, value, true)
                    setOngoing(false)
                }
            }
            notificationManager?.notify(notificationId, notificationBuilder?.build())

            PdfConvertActivity.convertFileListener?.uploadProgressUpdate(value)
        } else if (lastProgress + 4 < value) {
            lastProgress = value

            notificationBuilder?.let {
                with(it) {
                    setContentText("$value%")
                    setProgress(100, value, false)
                    setOngoing(false)
                }
            }
            notificationManager?.notify(notificationId, notificationBuilder?.build())

            PdfConvertActivity.convertFileListener?.uploadProgressUpdate(value)
        }

    }
}

/**
 * Combines immutable and update-current flags for the notification's content intent.
 */
fun getPendingFlag(): Int {
    return PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
}
