/*
 * Gathers the document files the app lists and keeps its recent and bookmark records. `loadFiles`
 * queries the device media store for PDF and office types and keeps a row only if its path exists
 * and its content URI opens. On Android Q and later it then appends the contents of the converted
 * and compressed folders, read by `getAllFilesFrom`. Recent and bookmark calls pass straight
 * through to the two injected DAOs. The sample methods copy a bundled raw resource into private
 * storage and wrap it as a file or bookmark model.
 */
package itech.pdfreader.editor.creator.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap

import dagger.hilt.android.qualifiers.ApplicationContext

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.EnumType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.roomDb.dao.BookmarkDao
import itech.pdfreader.editor.creator.roomDb.dao.RecentDao
import itech.pdfreader.editor.creator.utils.getCompressedFolderPath
import itech.pdfreader.editor.creator.utils.getConvertedFolderPath
import itech.pdfreader.editor.creator.utils.getMimeTypeFromExt
import itech.pdfreader.editor.creator.utils.getUriPath

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilesRepository @Inject constructor(
    @ApplicationContext var context: Context,
    private val recentDao: RecentDao,
    private val bookmarksDao: BookmarkDao
) {
    /**
     * The result is media store rows in cursor order (no sort order is passed), then
     * converted-folder files, then compressed-folder files, each folder sorted newest first. No
     * de-duplication runs between these three sources.
     */
    fun loadFiles(): ArrayList<FileModel> {
        val dataList: ArrayList<FileModel> = ArrayList()

        val external = MediaStore.Files.getContentUri("external")

        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns._ID
        )

        // Seven MIME types are built here, and each fills one placeholder of the selection below,
        // in order.
        val mimeTypes = arrayOf(
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx")
        )
        // The selection has seven `?` placeholders, one per entry in `mimeTypes`. Adding or
        // removing a type means changing both together.
        context.contentResolver.query(
            external,
            projection,
            "mime_type =? OR mime_type =? OR mime_type =? OR mime_type =? OR mime_type =? OR mime_type =?OR mime_type =?",
            mimeTypes,
            null
        ).use { c ->
            if (null != c) {
                val dataColumn: Int =
                    c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val sizeColumn: Int =
                    c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val mimeTypeColumn: Int =
                    c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                val dateColumn =
                    c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val idColumn =
                    c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                // The column indexes are resolved once above, so each row only reads by index.
                while (c.moveToNext()) {
                    val id: Long = c.getLong(idColumn)
                    val path: String = c.getString(dataColumn)
                    // The name is whatever follows the last slash. For a path with no slash,
                    // `lastIndexOf` gives -1 and the whole path is kept.
                    val fileName: String = path.substring(path.lastIndexOf("/") + 1)
                    val size: Long = c.getLong(sizeColumn)
                    // `DATE_MODIFIED` is in seconds; multiplying by 1000 gives milliseconds to
                    // match `File.lastModified` used for folder files. For example, 1,600,000,000
                    // s becomes 1,600,000,000,000 ms.
                    val date: Long = c.getLong(dateColumn) * 1000
                    val mimeType: String = c.getString(mimeTypeColumn)
                    // The content URI is the external files collection with the row id appended.
                    // Its readability is tested below.
                    val uriPath = Uri.withAppendedPath(external, id.toString())

                    val fileModel = FileModel(
                        fileName,
                        path,
                        date,
                        size,
                        mimeType,
                        uriPath,
                    )

                    Log.d("ListOfFile", "loadFiles: $id")
                    Log.d("ListOfFile", "loadFiles: $path")
                    Log.d("ListOfFile", "loadFiles: $fileName")
                    Log.d("ListOfFile", "loadFiles: $size")
                    Log.d("ListOfFile", "loadFiles: $date")
                    Log.d("ListOfFile", "loadFiles: $mimeType")

                    val file = File(path)

                    // A row is kept only if the raw path exists on disk and the content URI can
                    // also be opened. Rows that fail either test are dropped silently.
                    if (file.exists()) {
                        if (uriExists(uriPath)) {
                            dataList.add(fileModel)
                        }
                    }
                }
            }
        }
        // The converted and compressed folders are scanned only on Q and later, and are appended
        // after all media store rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dataList.addAll(getAllFilesFrom(context.getConvertedFolderPath()))
            dataList.addAll(getAllFilesFrom(context.getCompressedFolderPath()))
        }
        return dataList
    }

    /**
     * Opens the stream only to test access and closes it at once. Any exception yields false. A
     * null stream is still counted as existing.
     */
    private fun uriExists(uri: Uri): Boolean {
        return try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream?.close()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads one folder level only, with no recursion, so sub-directories become entries
     * themselves. Any exception is printed, and whatever was collected so far is returned.
     */
    fun getAllFilesFrom(path: String): ArrayList<FileModel> {
        val filesArrayList: ArrayList<FileModel> = ArrayList()
        try {
            val file = File(path)
            if (!file.exists()) {
                // `mkdir` creates only the last path segment. If the parent is missing, the folder
                // stays absent and an empty list results.
                file.mkdir()
            }
            if (file.isDirectory) {
                val listFile: Array<File>? = File(path).listFiles()
                if (listFile != null) {
                    for (child in listFile) {
                        // The stored path joins the given `path` and the child name rather than
                        // using `absolutePath`, so it keeps whatever form the caller passed in.
                        val fileModel = FileModel(
                            child.name,
                            "$path/${child.name}",
                            child.lastModified(),
                            child.length(),
                            getMimeTypeFromExt(child.name),
                            context.getUriPath(child.absolutePath)
                        )
                        fileModel.isSelected = false
                        fileModel.type = EnumType.File
                        if (child.exists()) {
                            filesArrayList.add(fileModel)
                        }
                    }
                }
            }
            // Sorts by `fileDate` (milliseconds from `lastModified`) in descending order, so the
            // newest file comes first.
            if (filesArrayList.size > 1) {
                filesArrayList.sortByDescending { it.fileDate }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return filesArrayList
    }

    /**
     * Returns false when the file cannot be removed. Recent and bookmark records for the path are
     * left untouched.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.delete()
    }

    fun loadRecentFiles(): List<FileModel> {
        return recentDao.getAllRecentFiles()
    }

    fun insertRecent(file: FileModel) {
        recentDao.insert(file)
    }

    /**
     * Recent entries are keyed by path for deletion and lookup.
     */
    fun deleteRecent(path: String) {
        recentDao.delete(path)
    }

    fun isRecent(path: String): Boolean {
        return recentDao.isExist(path)
    }

    fun addBookmark(file: BookmarkedModel) {
        bookmarksDao.insertBookmark(file)
    }

    fun loadBookmarkedFiles(): List<BookmarkedModel> {
        return bookmarksDao.getAllBookmarkFiles()
    }

    fun deleteBookmark(file: String) {
        bookmarksDao.deleteBookmark(file)
    }

    fun isBookmarked(path: String): Boolean {
        return bookmarksDao.isBookmarkExist(path)
    }

    /**
     * An unknown `type` falls back to the PDF sample. Every call writes to `sample_file.<ext>` in
     * `filesDir`, so each call overwrites the copy from the previous call.
     */
    fun getSampleFile(type: String): FileModel {
        val rawResId = when (type) {
            "pdf" -> R.raw.sample
            "ppt" -> R.raw.sample_ppt
            "word" -> R.raw.sample_doc
            "excel" -> R.raw.sample_xls
            else -> R.raw.sample
        }

        val ext = when (type) {
            "pdf" -> "pdf"
            "ppt" -> "pptx"
            "word" -> "doc"
            "excel" -> "xls"
            else -> "pdf"
        }

        val file = File(context.filesDir, "sample_file.$ext")
        // The old copy is deleted and recreated before writing. The model's date and length below
        // are read after the write.
        if (file.exists()) {
            file.delete()
            file.createNewFile()
        }
        val inputStream: InputStream = context.resources.openRawResource(rawResId)
        // `available()` is used as the whole resource size, and a single `read` call fills the
        // buffer.
        val data = ByteArray(inputStream.available())
        inputStream.use { it.read(data) }
        val outStream: OutputStream = FileOutputStream(file)
        outStream.use { it.write(data) }

        return FileModel(
            file.name,
            file.absolutePath,
            file.lastModified(),
            file.length(),
            getMimeTypeFromExt(file.name),
            context.getUriPath(file.absolutePath)
        ).apply {
            isSelected = false
            this.type = EnumType.File
        }
    }

    /**
     * Follows the same type-to-resource mapping and target file name as `getSampleFile`, without
     * the delete step. Opening `FileOutputStream` truncates any existing copy.
     */
    fun getSampleBookmarkFile(type: String): BookmarkedModel {
        val rawResId = when (type) {
            "pdf" -> R.raw.sample
            "ppt" -> R.raw.sample_ppt
            "word" -> R.raw.sample_doc
            "excel" -> R.raw.sample_xls
            else -> R.raw.sample
        }

        val ext = when (type) {
            "pdf" -> "pdf"
            "ppt" -> "pptx"
            "word" -> "doc"
            "excel" -> "xls"
            else -> "pdf"
        }

        val file = File(context.filesDir, "sample_file.$ext")
        val inputStream: InputStream = context.resources.openRawResource(rawResId)
        val data = ByteArray(inputStream.available())
        inputStream.use { it.read(data) }
        val outStream: OutputStream = FileOutputStream(file)
        outStream.use { it.write(data) }

        // Built from the written file, so the length and date reflect the copied sample.
        return BookmarkedModel(
            file.name,
            file.absolutePath,
            file.lastModified(),
            file.length(),
            getMimeTypeFromExt(file.name),
            context.getUriPath(file.absolutePath)
        ).apply {
            isSelected = false
            this.type = EnumType.File
        }
    }
}
