/*
 * Top-level extension helpers for the app's Android screens: launching activities and external
 * intents, resolving app-specific storage folders, loading, saving, cropping and rotating bitmaps,
 * rendering a PDF page, building a PDF from images, and copying, renaming and sharing files. Some
 * top-level mutable variables act as shared state: the last toast, which showToast cancels before
 * showing the next, and nullable callbacks such as onListRefresh, which copyPdf invokes. Most
 * folder helpers resolve through getStorage to named subfolders of the app's external files
 * directory, and file writers such as getTempFile, saveBitmapTask and saveImagesAsPdf build on
 * them. Bitmap loading from a content Uri passes through calculateInSampleSize and
 * rotateImageIfRequired, and view capture passes through createBitmapFromView into
 * saveStickerImage. Several helpers do their work on IO coroutines or through PixelCopy and report
 * back through callbacks rather than return values.
 */
@file:JvmName("ExtensionFunKt")

package itech.pdfreader.editor.creator.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.format.Formatter
import android.util.Log
import android.util.TypedValue
import android.view.PixelCopy
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsControllerCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.evtavo.office.ads.shareFile

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileGroupModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.ui.BaseActivity
import itech.pdfreader.editor.creator.ui.ConvertResultActivity
import itech.pdfreader.editor.creator.ui.SignCreationSuccessActivity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the toast last shown by showToast so the next call can cancel it. Rapid calls therefore
 * replace the message instead of queueing several toasts, and the toast's context stays referenced
 * until the next call.
 */
var toast: Toast? = null

/**
 * Nullable callback holders shared at top level; each keeps the lambda last assigned until it is
 * replaced or set to null. Within this file only onListRefresh is invoked, by copyPdf once the
 * copied file has been scanned.
 */
var updateToolbarBackgroundColor: ((String) -> Unit)? = null
var updateTabLayoutBackgroundColor: ((String) -> Unit)? = null
var onListRefresh: (() -> Unit)? = null
var closeSearchView: (() -> Unit)? = null

/**
 * Starts T with a bare explicit intent. T must be an activity the manifest declares, or
 * startActivity throws ActivityNotFoundException.
 */
inline fun <reified T : Any> Context.openActivity() {
    startActivity(
        Intent(
            this,
            T::class.java
        )
    )
}

/**
 * The extras lambda runs with the Intent as receiver, so putExtra calls inside it land on the
 * intent before it is started.
 */
inline fun <reified T : Any> Context.openActivity(extras: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    intent.extras()
    startActivity(intent)
}

/**
 * The receiving screen must read the path under the exact key "filePath".
 */
fun Context.openCreationSuccessActivity(filePath: String) {
    startActivity(
        Intent(
            this,
            SignCreationSuccessActivity::class.java
        ).putExtra("filePath", filePath)
    )
}

/**
 * Sends two string extras, "FileName" and "ModuleType". The enum travels by name, so the receiver
 * must map it back with valueOf, and the key spellings must match exactly.
 */
fun Context.openConvertResultScreen(fileName: String, type: EnumType) {
    startActivity(
        Intent(
            this,
            ConvertResultActivity::class.java
        ).putExtra("FileName", fileName)
            .putExtra("ModuleType", type.name)
    )
}

fun Context.showToast(msg: String) {
    toast?.cancel()
    toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
    toast?.show()
}

/**
 * A device without a browser raises ActivityNotFoundException, which is swallowed, so the tap does
 * nothing and shows no message; openTermsAndCondition below behaves the same way.
 */
fun Context.openPrivacyPolicy() {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://studio.example/privacy-policy.html"
            )
        )
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {

    }
}

fun Context.openTermsAndCondition() {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://studio.example/terms-and-conditions.html"
            )
        )
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {

    }
}

/**
 * Sends plain text through a chooser. Any exception is ignored, so a failure leaves no trace.
 */
fun Context.shareAppLink() {
    try {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey check out my app at: https://play.google.com/store/apps/details?id=itech.pdfreader.editor.creator"
        )
        sendIntent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                sendIntent,
                "Share App using:"
            )
        )
    } catch (_: Exception) {
    }
}

/**
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint statusBarColor. isLight
 * true asks for dark status bar icons that suit a light color; the default false asks for light
 * icons.
 */
fun Activity.changeStatusBarColor(color: Int, isLight: Boolean = false) {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
        WindowInsetsControllerCompat(this, decorView)
            .isAppearanceLightStatusBars = isLight
    }
}

/**
 * Builds but does not start the intent. The "package" scheme with this app's package name targets
 * this app's own details screen in system settings.
 */
fun Context.getSettingsIntent(): Intent {
    val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    myAppSettings.data = Uri.fromParts("package", packageName, null)
    return myAppSettings
}

/**
 * Opens the store page for the current package name through a chooser; any exception is swallowed.
 */
fun Context.rateUs() {
    try {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        startActivity(Intent.createChooser(goToMarket, "Open link"))
    } catch (_: Exception) {
    }
}

/**
 * EXTRA_EMAIL expects an array of addresses, hence arrayOf. The subject is the app name followed
 * by " Feedback", and the body comes from the tell_issues string resource.
 */
fun Context.composeEmail() {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        getString(R.string.app_name) + " Feedback"
    )
    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tell_issues))
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@studio.example"))
    intent.type = "text/plain"
    startActivity(Intent.createChooser(intent, "Send us feedback"))
}

/**
 * The body ignores both the receiver and tag, so every log call in this file produces no output,
 * though callers still build their interpolated strings.
 */
fun String.log(tag: String = "TESTING") {
    // Logging is disabled.
}

/**
 * Expression body: the result is Unit whether the chooser starts or the exception is caught and
 * printed.
 */
fun Context.shareTexts(text: String) = try {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    shareIntent.type = "text/plain"
    startActivity(
        Intent.createChooser(
            shareIntent, "Share text to.."
        )
    )
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * Stores the text as the primary clip under a fixed label, then confirms through showToast, which
 * replaces any toast still on screen.
 */
fun Context.copyText(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", text)
    clipboard.setPrimaryClip(clip)
    showToast("Text copied")
}

/**
 * Converts with the display density and truncates toward zero; for example, density 2.75 and 10 dp
 * give 27.5, returned as 27.
 */
fun Context.dpToPixel(dp: Float): Int {
    return (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )).toInt()
}

/**
 * Resolves the drawable with this context's theme, so theme attributes referenced inside it take
 * the current theme's values.
 */
fun Context.getMyDrawable(id: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, id, this.theme)
}

fun Context.getMyColor(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * Wraps one resolved color as a ColorStateList that applies the same color in every state, for
 * tint properties.
 */
fun Context.getColorTint(id: Int): ColorStateList {
    return ColorStateList.valueOf(getMyColor(id))
}

/**
 * Always posts to the main looper, so the listener runs on the main thread even when called from a
 * background thread. No handle is returned, so the post cannot be cancelled and still runs after
 * the caller's screen is gone.
 */
fun afterDelay(timeInMillis: Long, listener: () -> Unit) {
    val handler = Handler(
        Looper.getMainLooper()
    )
    handler.postDelayed(
        {
            listener()
        }, timeInMillis
    )
}


/**
 * The authority string must match a FileProvider declared in the manifest. getUriForFile throws
 * IllegalArgumentException for a path outside the provider's configured roots; that case is logged
 * and becomes null, and the share helpers below then silently do nothing.
 */
fun Context.getUriPath(path: String): Uri? {
    return try {
        FileProvider.getUriForFile(
            this,
            "itech.pdfreader.editor.creator.provider",
            File(path)
        )
    } catch (e: java.lang.Exception) {
        Log.d("TESTING", "getUriPath: null " + e.message)
        null
    }
}

/**
 * Each getter asks MimeTypeMap on every read. The string template turns a missing mapping into the
 * literal text "null" rather than a Kotlin null, so callers never see null.
 */
val pdfMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")}"
val docMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc")}"
val docxMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")}"
val PPTMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt")}"
val PPTxMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx")}"
val xlsMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls")}"
val xlsxMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx")}"
val txtMimeType get() = "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")}"

/**
 * Same pattern for png; saveBitmapTask stores this value as the FileModel type.
 */
fun getImageMimeType() =
    "${MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")}"

/**
 * A Uri whose type the resolver cannot report yields the text "null".
 */
fun Context.getMimeTypeFromUri(uri: Uri) = "${contentResolver.getType(uri)}"

/**
 * Converts epoch millis to a Date through Calendar, then formats it as day, abbreviated English
 * month and four-digit year joined by hyphens, regardless of device locale.
 */
fun Long.getDate(): String = millisToDate().formatToDMY()
fun Long.millisToDate(): Date {
    val calender = Calendar.getInstance()
    calender.timeInMillis = this
    return calender.time
}

/**
 * A new SimpleDateFormat is built per call, so concurrent callers never share one instance.
 * formatToDMYNew below uses the same fields separated by slashes.
 */
fun Date.formatToDMY() = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(this)!!
fun Date.formatToDMYNew(): String = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(this)

/**
 * Formats a byte count as short human-readable size text using the context's locale rules.
 */
fun Context.sizeFormatter(size: Long): String = Formatter.formatShortFileSize(this, size)

/**
 * The name is the current epoch millis plus the extension, so two calls in the same millisecond
 * with the same extension return the same file. createNewFile runs only when the file is missing,
 * so an existing file keeps its content until a writer overwrites it.
 */
fun Context.getTempFile(strExtension: String): File {
    val file = File(
        getTempFolderPath(),
        "${Calendar.getInstance().timeInMillis}.$strExtension"
    )
    if (!file.exists()) file.createNewFile()
    return file
}


/**
 * getExternalFilesDir creates the named folder under app-specific external storage when it can.
 * When storage is unavailable it returns null, and the template then yields the text "null", a
 * relative path. Every folder helper below except getLockedFolderPath goes through here.
 */
private fun Context.getStorage(folderName: String): String {
    return "${getExternalFilesDir(folderName)}"
}

/**
 * Copies in 4096-byte chunks until read returns -1. use closes only the output; the receiver input
 * stream stays open for the caller to close. complete runs after every byte is written and
 * flushed, and an IOException propagates without calling it.
 */
fun InputStream.copyFiles(file: File, complete: () -> Unit) {
    FileOutputStream(file).use { output ->
        val buffer = ByteArray(4096)
        while (true) {
            val read = read(buffer)
            if (read == -1) break
            output.write(buffer, 0, read)
        }
        output.flush()
        complete()
    }
}

fun Context.getTempFolderPath(): String {
    return getStorage(".temp")
}

fun Context.getCompressedFolderPath(): String {
    return getStorage("PdfCompressor")
}

val Context.mergerFolderPath: String get() {
    return getStorage("PdfMerger")
}

fun Context.getConvertedFolderPath(): String {
    return getStorage("PdfConvertor")
}

fun Context.getFilesFolderPath(): String {
    return getStorage("Files")
}

fun Context.getPdfFilesFolderPath(): String {
    return getStorage("PdfFilesFolder")
}


val Context.signatureFolderPath: String get() {
    return getStorage("SignaturePdf")
}

fun Context.getTextFolderPath(): String {
    return getStorage("Text")
}

fun Context.getMySignCreationFolderPath(): String {
    return getStorage("SignCreation")
}

fun Context.getMySealCreationFolderPath(): String {
    return getStorage("SealCreation")
}

/**
 * Unlike the other folder helpers, this points at the public external storage root rather than the
 * app-specific directory, and it does not create the folder.
 */
fun getLockedFolderPath(): String {
    return Environment.getExternalStorageDirectory().path + "/PDF Reader/PdfLock"
}

/**
 * toBitmap renders the drawable at its intrinsic size. The PNG is saved under "Sign " plus the
 * elapsed-realtime millis with no extension, and the absolute path is returned. Exceptions from
 * opening or writing the file propagate to the caller.
 */
fun Context.saveDrawableToMySignCreation(drawable: Drawable): String {

    val bitmap = drawable.toBitmap()
    val name = "Sign " + SystemClock.elapsedRealtime()
    val file = File(getMySignCreationFolderPath(), name)

    FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    }

    return file.absolutePath
}

/**
 * Uses the same "Sign " naming as the sign helper but writes into the seal folder. Both folders
 * come from getStorage, so they exist before the stream opens.
 */
fun Context.saveBitmapToMySealCreation(bitmap: Bitmap): String {

    val name = "Sign " + SystemClock.elapsedRealtime()
    val file = File(getMySealCreationFolderPath(), name)

    FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    }

    return file.absolutePath
}


/**
 * Captures the view through createBitmapFromView and writes it in the given format at quality 100.
 * result receives the absolute path on success, or null on IOException, which also clears
 * GlobalConstants.resultedBitmap. On API 26 and above a failed pixel copy never calls back, so
 * result is then never called.
 */
@SuppressLint("Recycle")
fun Activity.saveStickerImage(
    view: View,
    directory: String,
    fileName: String,
    format: Bitmap.CompressFormat, result: (String?) -> Unit
) {

    "saveStickerImage: $directory | $fileName".log()
    val file = File(directory, fileName)

    createBitmapFromView(view) { saveImage ->
        GlobalConstants.resultedBitmap = saveImage

        try {
            val fos = FileOutputStream(file)
            saveImage.compress(format, 100, fos)
            fos.flush()
            fos.close()
            result(file.absolutePath)
        } catch (e: IOException) {
            "executeSaveTask exception: ${e.message}".log()
            e.printStackTrace()
            GlobalConstants.resultedBitmap = null
            result(null)
        }

    }


}

/**
 * Falls back to the current epoch millis as text. A null cursor returns the fallback at once, and
 * any exception, such as a missing DISPLAY_NAME column or reading from an empty cursor, also
 * leaves the fallback. The cursor moves to its first row only when it has at least one.
 */
fun Context.getFileNameByUri(uri: Uri): String {
    var fileName = System.currentTimeMillis().toString()
    try {
        val returnCursor: Cursor = contentResolver.query(uri, null, null, null, null)
            ?: return fileName
        if (returnCursor.count > 0) returnCursor.moveToFirst()
        val nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
        fileName = returnCursor.getString(nameIndex)
        try {
            returnCursor.close()
        } catch (_: java.lang.Exception) {
        }
    } catch (e: java.lang.Exception) {
    }
    return fileName
}

/**
 * Finds the first free name by appending a counter. If "Scan" and "Scan1" exist, counter reaches
 * 2, and "Scan2" is created and reported. The listener is called synchronously with the absolute
 * path and the final name.
 */
fun Context.createFileFolder(folderName: String, listener: (folderPath: String, folderName: String) -> Unit) {
    var folder = File(getFilesFolderPath() + "/" + folderName)
    var counter = 0
    while (folder.exists()) {
        folder = File(getFilesFolderPath() + "/" + folderName + ++counter)
    }
    if (!folder.exists()) {
        folder.mkdir()
    }
    // A counter of 0 means the requested name was free, so it is reported unchanged.
    if (counter == 0) {
        listener(folder.absolutePath, folderName)
    } else {
        listener(folder.absolutePath, folderName + counter)
    }
}

/**
 * Writes into a fresh temp file from getTempFile and returns it, or null when the compress, flush
 * or close step throws IOException.
 */
fun Context.writeBitmap(bitmap: Bitmap): File? {
    val file: File = getTempFile("png")
    try {
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    } catch (e: IOException) {
        return null
    }
    return file
}

/**
 * Decodes the file at full resolution with no sampling, so memory grows with pixel count, then
 * runs createScaledBitmap at the same width and height.
 */
fun getBitmapFromPath(path: String): Bitmap {
    val imgFile = File(path)
    val options = BitmapFactory.Options()
    var myBitmap: Bitmap = BitmapFactory.decodeFile(imgFile.absolutePath, options)
    myBitmap = Bitmap.createScaledBitmap(
        myBitmap,
        myBitmap.width,
        myBitmap.height, true
    )
    return myBitmap
}

/**
 * Decodes in two passes. The first, with inJustDecodeBounds, fills only outWidth and outHeight.
 * The stream is then reopened because the first pass consumed it, and the second pass decodes at
 * the sample size chosen for a 1024 by 1024 target. The result is rotated from EXIF data. A null
 * url, or missing or unreadable content, throws inside the try and yields null.
 */
fun Context.loadBitmapFromContentUri(url: Uri?): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val input: InputStream? = if (url != null) contentResolver.openInputStream(
            url
        ) else null
        BitmapFactory.decodeStream(input, null, options)
        input!!.close()
        options.inSampleSize = options.calculateInSampleSize(1024, 1024)
        options.inJustDecodeBounds = false

        val decoded =
            (if (url != null) this.contentResolver.openInputStream(
                url
            ) else null).use {
                BitmapFactory.decodeStream(it, null, options)
            }

        bitmap = if (url != null && decoded != null) decoded.rotateImageIfRequired(this, url) else decoded

    } catch (e: Exception) {
        // case file missing, removed, or uri get unreachable
    }
    return bitmap

}

/**
 * Picks the largest power of two that keeps both halved sides at or above the request. For 4000
 * wide by 3000 high with 1024 by 1024: the halves are 2000 and 1500; at 1 both pass, so the size
 * becomes 2; at 2 the height half is 750, below 1024, so 2 is returned. Images already within the
 * request keep 1.
 */
fun BitmapFactory.Options.calculateInSampleSize(reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val (height, width) = this.run { outHeight to outWidth }
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}


/**
 * Above API 23 the EXIF data is read from the content stream; otherwise it is read from the Uri's
 * path. Orientations of 90, 180 and 270 degrees rotate through Glide's TransformationUtils. Every
 * other value, including the mirrored orientations, returns this bitmap unchanged.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Bitmap.rotateImageIfRequired(context: Context, selectedImage: Uri): Bitmap {

    val input = context.contentResolver.openInputStream(selectedImage)
    val ei: ExifInterface =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) ExifInterface(input!!) else ExifInterface(
            selectedImage.path!!
        )
    input?.close()


    return when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(this, 90)
        ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(this, 180)
        ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(this, 270)
        else -> this
    }
}

/**
 * Decodes at full size with no sampling and no EXIF rotation. Any exception is logged and yields
 * null.
 */
fun Context.getBitmapFromUri(uri: Uri): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        if (parcelFileDescriptor != null) {
            val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
        }
    } catch (e: Exception) {
        Log.d("TESTING", "getBitmapFromUri: exception = ${e.message}")
    }

    return bitmap
}

/**
 * Maps the reference view's box from frame coordinates to bitmap pixels with integer math. With
 * frame 1000x2000, bitmap 500x1000 and reference at left 100, top 200, sized 400x600, the crop is
 * left 50, top 100, width 200, height 300. left and top are relative to the reference's parent, so
 * the mapping holds when that parent shares frame's origin; a box that falls outside the bitmap
 * makes createBitmap throw.
 */
fun cropImage(bitmap: Bitmap, frame: View, reference: View): Bitmap {
    val heightOriginal = frame.height
    val widthOriginal = frame.width
    val heightFrame = reference.height
    val widthFrame = reference.width
    val leftFrame = reference.left
    val topFrame = reference.top
    val heightReal = bitmap.height
    val widthReal = bitmap.width
    val widthFinal = widthReal * widthFrame / widthOriginal
    val heightFinal = heightReal * heightFrame / heightOriginal
    val leftFinal = leftFrame * widthReal / widthOriginal
    val topFinal = topFrame * heightReal / heightOriginal
    val bitmapFinal = Bitmap.createBitmap(
        bitmap,
        leftFinal,
        topFinal,
        widthFinal,
        heightFinal
    )
    // The crop makes a JPEG round trip at quality 100, so the returned bitmap is a new one decoded
    // from JPEG bytes and has no transparency.
    val outputStream = ByteArrayOutputStream()
    bitmapFinal.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    return BitmapFactory.decodeByteArray(
        outputStream.toByteArray(),
        0,
        outputStream.toByteArray().size
    )
}

/**
 * Uses the page size in points as the bitmap size in pixels, so an A4 page renders at 595 by 842
 * with no alpha channel, because the config is RGB_565. Only IOException is caught and turned into
 * null.
 */
fun Context.getBitmapFromPdf(file: File, pageNo: Int): Bitmap? {

    try {
        val pdfiumCore = PdfiumCore(this)
        val pdfDocument: PdfDocument =
            pdfiumCore.newDocument(openFile(file))
        pdfiumCore.openPage(pdfDocument, pageNo)
        val width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNo)
        val height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNo)
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageNo, 0, 0, width, height)
        pdfiumCore.closeDocument(pdfDocument) // important!

        return bmp
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Writes a PNG named by epoch millis into the temp folder. It returns a FileModel with name,
 * absolute path, modification time, length and the png mime type, or null when an IOException
 * occurs.
 */
fun Context.saveBitmapTask(saveImage: Bitmap): FileModel? {
    val outputFileName = "${Calendar.getInstance().timeInMillis}.png"
    val path = File(this.getTempFolderPath())
    val file = File(path, outputFileName)
    var fileModel: FileModel? = null

    try {

        FileOutputStream(file).use { fos ->
            saveImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }

        fileModel = FileModel(
            outputFileName,
            file.absolutePath,
            file.lastModified(),
            file.length(),
            getImageMimeType()
        )

    } catch (e: IOException) {
        "saveBitmapTask exception: ${e.message}".log()
    }

    return fileModel

}

/**
 * Opens the file read-only for Pdfium. A missing file prints the trace and returns null.
 */
private fun openFile(file: File): ParcelFileDescriptor? {
    try {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    return null
}


/**
 * Requires a non-empty list. The folder is named after the first entry up to its first dot, so
 * "scan.page1.png" gives "scan". Each file is copied into the new folder and its FileModel's
 * filePath is changed in place, so the caller's list then points at the copies. copyTo does not
 * overwrite, so two entries with the same fileName make it throw.
 */
fun Context.createFolderAndSendToContentActivity(
    imagesList: ArrayList<FileModel>,
    onDone: (fileGroup: FileGroupModel) -> Unit,
) {
    val timeMillis = Calendar.getInstance().timeInMillis
    //create folder
    var folderName = imagesList[0].fileName
    if (folderName.contains(".")) {
        folderName = folderName.substring(0, folderName.indexOf("."))
    }

    // This lambda's folderName shadows the outer one and carries any counter suffix that
    // createFileFolder added.
    createFileFolder(folderName) { folderPath, folderName ->

        for (file in imagesList) {
            File(file.filePath).copyTo(File("$folderPath/${file.fileName}"))
            file.filePath = "$folderPath/${file.fileName}"
        }

        val fileGroup = FileGroupModel(
            name = folderName,
            type = "Image",
            path = folderPath,
            date = timeMillis.getDate(),
            numOfPages = imagesList.size,
            fileList = imagesList
        )
        onDone(fileGroup)
    }

}

/**
 * When getUriPath returns null, nothing is shared and no message appears. The BookmarkedModel
 * overload and shareFileViaEmail behave the same way.
 */
fun Context.shareFileUri(file: FileModel) {
    getUriPath(file.filePath)?.let {
        shareFile(it)
    }
}

fun Context.shareFileViaEmail(filePath: String) {
    getUriPath(filePath)?.let {
        sendEmail(it)
    }
}

/**
 * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the FileProvider Uri. The intent is
 * pinned to the package named below when it is installed; otherwise any ACTION_SEND handler may
 * take it, with no chooser. Without a handler, a toast reports the failure.
 */
fun Context.sendEmail(fileUri: Uri) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))

    intent.putExtra(Intent.EXTRA_TEXT, "File ")
    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
    intent.type = "text/plain"
    if (isPackageInstalled(packageManager, "com.google.android.gm")) {
        intent.setPackage("com.google.android.gm")
    }

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast("No app found to perform this action")
    }
}

/**
 * getPackageInfo throws NameNotFoundException when the package cannot be found, which becomes
 * false.
 */
private fun isPackageInstalled(
    packageManager: PackageManager,
    packageName: String,
) = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Cuts at the last dot: "a.b.pdf" gives "a.b", ".hidden" gives an empty string, and a name with no
 * dot is returned unchanged.
 */
fun removeExtension(fileName: String): String {
    val lastIndex = fileName.lastIndexOf('.')
    return if (lastIndex != -1) {
        fileName.substring(0, lastIndex)
    } else {
        fileName
    }
}

/**
 * On an IO coroutine, copies the file to "copy-<name><ext>" beside the original, overwriting an
 * earlier copy. The extension is taken from the last dot in the path, so the path must contain
 * one. The parent folder is then scanned, and the scan callback switches to the main thread to
 * refresh the list and confirm. The try covers the copy loop and the scan request; its errors are
 * shown as a toast on the main thread.
 */
fun Context.copyPdf(fileModel: FileModel) {
    CoroutineScope(Dispatchers.IO).launch {
        var name = removeExtension(fileModel.fileName)
        val extension = fileModel.filePath.substring(fileModel.filePath.lastIndexOf("."))
        var path = File(fileModel.filePath).parent
        var fileName = "$path/copy-$name$extension"
        val file = File(fileModel.filePath)
        val outputFile = File(fileName)

        file.inputStream().use { ins ->
            outputFile.outputStream().use { out ->
                try {
                    var read: Int
                    val bytes = ByteArray(1024)
                    while (ins.read(bytes).also { read = it } != -1) {
                        out.write(bytes, 0, read)
                    }


                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf(path),
                        null
                    ) { _, _ ->
                        CoroutineScope(Dispatchers.Main).launch {
                            onListRefresh?.invoke()
                            showToast("Copy file successfully")
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        e.message?.let { showToast(it) }
                    }

                }
            }
        }
    }
}

/**
 * Builds "PDFMerger" under the app's external files root and creates it with mkdirs when missing.
 * This is a separate folder from mergerFolderPath's "PdfMerger".
 */
fun Context.getStorageDirectoryPath(): File {
    val storageDirectory = File(getExternalFilesDir(null)?.path + "/PDFMerger/")

    if (!storageDirectory.exists()) {
        storageDirectory.mkdirs()
    }

    return storageDirectory
}

fun Context.shareFileUri(file: BookmarkedModel) {
    getUriPath(file.filePath)?.let {
        shareFile(it)
    }
}

/**
 * Writes "<folder name without extension>.pdf" into the temp folder or PdfFilesFolder, deleting
 * any existing file first. The Document starts from the first image's rectangle, but pageSize is
 * set to A4 before open, so pages are A4. An empty list or an unreadable first image fails before
 * the job starts and calls callback(false, message), whose second argument is then the error text
 * rather than a path.
 */
fun Activity.saveImagesAsPdf(
    folder: File,
    fileList: ArrayList<String>,
    isTempFolder: Boolean = true,
    callback: (success: Boolean, filePath: String) -> Unit,
) {

    try {

        val file = File(folder.absolutePath)
        val path = (if (isTempFolder) getTempFolderPath() else getPdfFilesFolderPath())
        val outputFile = File(path, "${file.nameWithoutExtension}.pdf")

        if (outputFile.exists()) {
            outputFile.delete()
        }
        "saveImagesAsPdf: ${fileList[0]}".log()
        val document = Document(fileList[0].loadImage())
        PdfWriter.getInstance(document, FileOutputStream(outputFile))
        document.pageSize = PageSize.A4
        document.open()

        // Only the page writes run on the IO dispatcher. The document was opened synchronously
        // above and is closed in the completion handler below. async keeps a page that fails to
        // load or add as the job's failure, for that handler, instead of crashing the app.
        val job = CoroutineScope(Dispatchers.IO).async {
            for (imagePath in fileList) {
                Log.e("PdfProcessing", "File For process : " + outputFile)
                val image = imagePath.loadImage()
                // Each image is scaled to fit within A4, 595 by 842 points, keeping its aspect
                // ratio, then centered. A result of 595x400 gives posX 0 and posY (842 - 400) / 2
                // = 221.
                val pageSize = PageSize.A4
                image.scaleToFit(pageSize)
                document.newPage()
                image.alignment = Image.ALIGN_CENTER
                val posX =
                    (pageSize.width - image.scaledWidth) / 2
                val posY =
                    (pageSize.height - image.scaledHeight) / 2
                image.setAbsolutePosition(posX, posY)
                image.compressionLevel = 5
                document.add(image)
            }
        }

        // Runs once the page loop ends. The document is closed before the callback fires, which
        // reports success only when every page was added and the document closed.
        job.invokeOnCompletion { exp ->
            val closed = runCatching { document.close() }.isSuccess
            // The completion handler runs on whichever thread finishes the job, normally an IO
            // worker, so a callback that updates views must switch to the main thread.
            callback(exp == null && closed, outputFile.absolutePath)
            Log.e("PdfProcessing", "Exp: $exp")
        }


    } catch (e: java.lang.Exception) {
        callback(false, e.message ?: "")
    }
}

private fun String.loadImage(): Image = Image.getInstance(this)


/**
 * pass in the parameter your new images width and height, ex for compressing it to 100*120
 * use <code>bitmap.getResizedBitmap(100, 120)</code>
 *
 * @param newWidth  new desired width
 * @param newHeight new desired height
 * @return new bitmap image buffer
 */
fun Bitmap.getResizedBitmap(newWidth: Int = 1900, newHeight: Int = 1080): Bitmap {

    val width = this.width
    val height = this.height
    // Each axis scales on its own. The defaults turn 3800x2160 into 1900x1080, with both factors
    // 0.5, but turn 1000x1000 into 1900x1080 with factors 1.9 and 1.08, which stretches the image.
    val scaleWidth = newWidth.toFloat() / width
    val scaleHeight = newHeight.toFloat() / height
    // CREATE A MATRIX FOR THE MANIPULATION
    val matrix = Matrix()

    matrix.postScale(scaleWidth, scaleHeight)
    // "RECREATE" THE NEW BITMAP
    return Bitmap.createBitmap(
        this, 0, 0, width, height, matrix, false
    )
}

/*
* Writes the image as a JPEG into the cache dir and returns its file Uri.
* */
fun Context.getImageUri(inImage: Bitmap): Uri {
    // Wrap the code with try/catch if using the method

    val outDir = cacheDir

    // The fixed name means each call deletes and rewrites the same cache file, so an older Uri now
    // shows the newest image. The JPEG is encoded fully in memory before it is written, and the
    // method returns a file scheme Uri rather than a FileProvider one.
    val bitmapName = "CUSTOM NAME.jpg"

    val outFile = File(outDir, bitmapName)
    outFile.delete()
    outFile.createNewFile()

    val outOs = FileOutputStream(outFile)

    val outStream = ByteArrayOutputStream()
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, outStream)

    outOs.write(outStream.toByteArray())
    outOs.flush()
    outOs.close()
    outStream.close()

    return Uri.fromFile(outFile)
}

/**
 * On API 26 and above, PixelCopy copies the window region under the view into an ARGB_8888 bitmap
 * and calls back on the main looper, but only when the copy succeeds; otherwise the callback never
 * runs. Below that, the view draws itself synchronously into an RGB_565 bitmap. The view must be
 * laid out with a non-zero size, because createBitmap throws for zero.
 */
fun Activity.createBitmapFromView(view: View, bitmapCallback: (bitmap: Bitmap) -> Unit) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val locationOfViewInWindow = IntArray(2)
        view.getLocationInWindow(locationOfViewInWindow)
        PixelCopy.request(
            window,
            Rect(
                locationOfViewInWindow[0],
                locationOfViewInWindow[1],
                locationOfViewInWindow[0] + view.width,
                locationOfViewInWindow[1] + view.height
            ),
            bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    bitmapCallback.invoke(bitmap)
                }
            },
            Handler(Looper.getMainLooper())
        )
    } else {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas before the bitmap is handed to the callback.
        canvas.setBitmap(null)
        bitmapCallback.invoke(bitmap)
    }


}

/**
 * The suffix checks are case-sensitive. Both Word suffixes map to the doc type, both spreadsheet
 * suffixes to xls, and both slide suffixes to pptx; anything else, including an uppercase suffix,
 * gets the pdf type.
 */
fun getMimeTypeFromExt(name: String): String {
    return when {
        name.endsWith(".txt") -> txtMimeType
        name.endsWith(".doc") || name.endsWith(".docx") -> docMimeType
        name.endsWith(".xls") || name.endsWith(".xlsx") -> xlsMimeType
        name.endsWith(".ppt") || name.endsWith(".pptx") -> PPTxMimeType
        else -> pdfMimeType
    }
}

/**
 * Keeps the source folder and extension, so newName must not include an extension: "/x/report.pdf"
 * with "final" becomes "/x/final.pdf". An existing target or a failed renameTo shows a toast, and
 * onRenamed runs only on success.
 */
fun Context.renameFile(srcFile: File, newName: String, onRenamed: ((File) -> Unit)? = null) {
    val sourceFilePath = srcFile.path
    val destPath = sourceFilePath.getFilePathWithoutFileName()
    val destFilePath = "$destPath/$newName.${srcFile.extension}"

    val destinationFile = File(destFilePath)
    if (!destinationFile.exists()) {
        if (srcFile.renameTo(destinationFile)) {
            onRenamed?.invoke(destinationFile)
        } else {
            showToast("Something went wrong, Please try again!")
        }
    } else {
        showToast("File name already exists!")
    }
}

/**
 * Returns everything before the last slash. A string with no slash makes substring(0, -1) throw.
 */
fun String.getFilePathWithoutFileName() = this.substring(0, this.lastIndexOf("/"))

/**
 * Asks the media scanner to index one path, with no mime type and no completion callback.
 */
fun Context.scanMediaFile(filePath: String) = MediaScannerConnection.scanFile(
    this, arrayOf(filePath), null, null
)

/**
 * True when the length is at most 30000000 bytes. A missing file reports length 0, so it passes.
 */
fun isFileSizeOk(filePath: String): Boolean {
    return !(File(filePath).length() > 30000000)
}


/**
 * The safe cast gives null when the fragment is detached or its host is not a BaseActivity.
 * requireMyActivity below throws in those cases.
 */
fun Fragment.getMyActivity() = activity as? BaseActivity

fun Fragment.requireMyActivity() = activity as BaseActivity

/**
 * Multiplies the display width by percent and truncates; 1080 pixels at 0.8 gives 864.
 * getWindowHeight works the same way on the height.
 */
fun Context.getWindowWidth(percent: Float = 1f): Int {
    return (resources.displayMetrics.widthPixels * percent).toInt()
}

fun Context.getWindowHeight(percent: Float = 1f): Int {
    return (resources.displayMetrics.heightPixels * percent).toInt()
}

/**
 * Disables the view for 2000 ms to block repeated taps. It then re-enables it unconditionally,
 * which overrides any isEnabled = false set in the meantime.
 */
fun View.delayClickable() {
    isEnabled = false
    postDelayed({
        isEnabled = true
    }, 2000)
}

fun Context.openUrl(url: String) {
    try {
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                "Open Url"
            )
        )
    } catch (_: ActivityNotFoundException) {
    }
}

/**
 * Checks the current grant through the application context; it does not request the permission.
 */
fun Context.hasCameraPermission(): Boolean {
    val permission =
        ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA)
    return permission == PackageManager.PERMISSION_GRANTED
}

fun Context.howToUnsubscribe() {
    startActivity(
        Intent.createChooser(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://support.google.com/googleplay/answer/7018481?hl=en&amp;co=GENIE.Platform%3DAndroid")
            ), "Open Url"
        )
    )
}

/**
 * Opens the store's subscription management page with the sku and this package as query
 * parameters; when nothing can open it, a toast is shown.
 */
fun Context.openPlaystoreAccount(sku: String) {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName")
        )

        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        showToast("Cant open the browser")
        ex.printStackTrace()
    }

}

/**
 * Truncates rather than rounds: 3 of 8 gives 37.5, returned as 37. A total of zero or less returns
 * 0, and a current value above the total gives more than 100, since nothing clamps it.
 */
fun getProgressPercentage(currentValue: Int, totalValue: Int): Int {
    if (totalValue <= 0) {
        return 0
    }
    val percentage = (currentValue.toFloat() / totalValue) * 100
    return percentage.toInt()
}
