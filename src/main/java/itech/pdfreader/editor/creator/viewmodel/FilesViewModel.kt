/*
 * Gives the UI device files, recent entries, bookmarks and saved output files as LiveData, loading
 * them from FilesRepository in coroutines on viewModelScope. Each list loader sets the shared
 * loading flag and fetches its data. It then narrows the data by a type key ("pdf", "ppt", "word",
 * "excel") that maps to MIME constants, and adds one sample entry from the repository when the
 * result is empty. Finally it posts the list and clears the flag. Sorting reads the type stored
 * through setSort and reorders a caller's mutable list in place, then calls back on Main. Deletes,
 * bookmarks and recent tracking all go through the repository.
 */
package itech.pdfreader.editor.creator.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.EnumSortType
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.utils.PPTMimeType
import itech.pdfreader.editor.creator.utils.PPTxMimeType
import itech.pdfreader.editor.creator.utils.getCompressedFolderPath
import itech.pdfreader.editor.creator.utils.getConvertedFolderPath
import itech.pdfreader.editor.creator.utils.docMimeType
import itech.pdfreader.editor.creator.utils.docxMimeType
import itech.pdfreader.editor.creator.utils.getLockedFolderPath
import itech.pdfreader.editor.creator.utils.mergerFolderPath
import itech.pdfreader.editor.creator.utils.getPdfFilesFolderPath
import itech.pdfreader.editor.creator.utils.pdfMimeType
import itech.pdfreader.editor.creator.utils.signatureFolderPath
import itech.pdfreader.editor.creator.utils.getTextFolderPath
import itech.pdfreader.editor.creator.utils.txtMimeType
import itech.pdfreader.editor.creator.utils.xlsMimeType
import itech.pdfreader.editor.creator.utils.xlsxMimeType
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FilesViewModel @Inject constructor(internal var filesRepository: FilesRepository) :
    ViewModel() {
    /**
     * Backing list for filesLists. Both loadAllFiles and loadLockedPdfFiles post here, so the
     * value left is whichever of them posts last.
     */
    private val _filesList = MutableLiveData<List<FileModel>>()
    val filesLists: LiveData<List<FileModel>> = _filesList
    private var _recentFiles = MutableLiveData<List<FileModel>>()
    val recentFiles: LiveData<List<FileModel>> = _recentFiles
    private val _bookmarkedList = MutableLiveData<List<BookmarkedModel>>()
    val bookmarkLists: LiveData<List<BookmarkedModel>> = _bookmarkedList
    private val _savedFiles = MutableLiveData<List<FileModel>>()
    val savedFiles: LiveData<List<FileModel>> = _savedFiles
    /**
     * Busy flag shared by every loader. Each loader sets it true when it starts and false when its
     * own work ends, so with overlapping loads the first one to finish clears it.
     */
    private var _loading = MutableLiveData(false)
    var loading: LiveData<Boolean> = _loading
    /**
     * Starts as an empty string. In this class it is only stored, never applied to any list.
     */
    private val _searchQuery = MutableLiveData("")
    val searchQuery: LiveData<String> = _searchQuery
    private val _sortType = MutableLiveData(EnumSortType.Date)
    /**
     * Exposes the mutable holder itself, starting at Date. sortList and sortBookmarkList read its
     * current value when their coroutine runs.
     */
    var sortType = _sortType

    // load all the renderable files from device
    fun loadAllFiles(type: String = "all") {
        // Runs on IO because the repository calls below are made directly inside the coroutine,
        // and the results must be posted rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            val allFiles = filesRepository.loadFiles()
            // Maps the key to MIME constants. For example, "word" keeps files whose type is
            // docxMimeType or docMimeType. Any other key, including the default "all", keeps every
            // file.
            var filteredFiles = when (type) {
                "pdf" -> {
                    allFiles.filter { it.fileType == pdfMimeType }
                }

                "ppt" -> {
                    allFiles.filter { it.fileType == PPTxMimeType || it.fileType == PPTMimeType }
                }

                "word" -> {
                    allFiles.filter { it.fileType == docxMimeType || it.fileType == docMimeType }
                }

                "excel" -> {
                    allFiles.filter { it.fileType == xlsxMimeType || it.fileType == xlsMimeType }
                }

                else -> {
                    Log.d("fileType", "loadAllFiles: else condition is not run  ")
                    allFiles
                }
            }
            // Copies into a mutable list so an empty result can receive one entry from
            // getSampleFile(type). The posted list therefore always holds at least one item.
            filteredFiles =
                filteredFiles.toMutableList().apply { if (isEmpty()) add(filesRepository.getSampleFile(type)) }

            _filesList.postValue(filteredFiles)
            _loading.postValue(false)
        }
    }

    // delete the file in the background and remove the related entity from the recent and bookmark if any exist
    // the onDone will be called on UI thread to make sure that the UI updated on after the file deleted
    fun deleteFile(path: String, onDone: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val deleted = filesRepository.deleteFile(path)

            // Recent and bookmark cleanup happens only when the repository reports the delete
            // succeeded. A failed delete leaves both records in place.
            if (deleted) {
                if (isRecent(path)) {
                    // deleteRecent runs inside this coroutine. deleteBookmark launches its own
                    // coroutine, so onDone can run before the bookmark row is gone.
                    deleteRecent(path)
                }
                if (isBookmarked(path)) {
                    deleteBookmark(path)
                }
            }

            // Switches to Main so the callback can update views. It runs on both outcomes and
            // receives false when the delete failed.
            withContext(Dispatchers.Main) {
                onDone?.invoke(deleted)
            }
        }
    }

    // load tracked files from database
    fun loadRecentFiles(fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            // Same flow as loadAllFiles, but reads tracked recent records instead of scanning
            // files. An unknown key keeps all records.
            var rFiles = filesRepository.loadRecentFiles()
            rFiles = when (fileType) {
                "pdf" -> {
                    rFiles.filter { it.fileType == pdfMimeType }
                }

                "ppt" -> {
                    rFiles.filter { it.fileType == PPTMimeType || it.fileType == PPTxMimeType }
                }

                "word" -> {
                    rFiles.filter { it.fileType == docMimeType || it.fileType == docxMimeType }
                }

                "excel" -> {
                    rFiles.filter { it.fileType == xlsMimeType || it.fileType == xlsxMimeType }
                }

                else -> {
                    rFiles
                }
            }
            rFiles =
                rFiles.toMutableList().apply { if (isEmpty()) add(filesRepository.getSampleFile(fileType)) }
            _recentFiles.postValue(rFiles)
            _loading.postValue(false)
        }
    }

    // set the value of the search query
    fun setSearchQuery(query: String) {
        // postValue applies the query on the main thread later, not immediately on return.
        viewModelScope.launch {
            _searchQuery.postValue(query)
        }
    }

    // set the sorting type used by sortList and sortBookmarkList
    fun setSort(type: EnumSortType) {
        viewModelScope.launch(Dispatchers.IO) {
            // The new type is posted, so it reaches the holder only after the main thread
            // processes it. A sortList launched right after this call can still read the previous
            // type.
            _sortType.postValue(type)
        }
    }

    // add a file to recent database and remove if there is a file with the same path is added before
    fun addRecent(file: FileModel) {
        // Checks, then deletes, then inserts, so each path keeps a single recent record. Reopening
        // a file moves it to a fresh insert.
        viewModelScope.launch(Dispatchers.IO) {
            if (isRecent(file.filePath))
                deleteRecent(file.filePath)
            filesRepository.insertRecent(file)
        }
    }

    internal fun isRecent(filePath: String): Boolean {
        // Synchronous repository call that runs on the caller's thread. deleteFile and addRecent
        // call it from inside their IO coroutines.
        return filesRepository.isRecent(filePath)
    }

    private fun deleteRecent(filePath: String) {
        filesRepository.deleteRecent(filePath)
    }

    private fun insertBookmark(file: BookmarkedModel) {
        // Fire-and-forget insert; the function returns before the row is written.
        viewModelScope.launch(Dispatchers.IO) {
            filesRepository.addBookmark(file)
        }
    }

    // load the bookmark from database
    fun getAllBookmarked(fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            // Same filter-and-fill flow as loadRecentFiles, but the empty case uses
            // getSampleBookmarkFile with the same key.
            var bookmarkedFiles = filesRepository.loadBookmarkedFiles()
            bookmarkedFiles = when (fileType) {
                "pdf" -> {
                    bookmarkedFiles.filter { it.fileType == pdfMimeType }
                }

                "ppt" -> {
                    bookmarkedFiles.filter { it.fileType == PPTMimeType || it.fileType == PPTxMimeType }
                }

                "word" -> {
                    bookmarkedFiles.filter { it.fileType == docMimeType || it.fileType == docxMimeType }
                }

                "excel" -> {
                    bookmarkedFiles.filter { it.fileType == xlsMimeType || it.fileType == xlsxMimeType }
                }

                else -> {
                    bookmarkedFiles
                }
            }
            bookmarkedFiles =
                bookmarkedFiles.toMutableList()
                    .apply { if (isEmpty()) add(filesRepository.getSampleBookmarkFile(fileType)) }
            _bookmarkedList.postValue(bookmarkedFiles)
            _loading.postValue(false)
        }
    }

    // sort the given list in place based on setSort value
    fun sortList(list: MutableList<FileModel>, onDone: (() -> Unit)? = null) {
        // Sorts on Default because it is CPU work. The caller's list is mutated off the main
        // thread, so the caller should leave it alone until onDone runs on Main.
        viewModelScope.launch(Dispatchers.Default) {
            // Size sorts largest first: sizes 10, 300 and 50 become 300, 50, 10. Name sorts
            // ascending by fileName with plain String comparison. Date, or a null value, sorts
            // newest fileDate first.
            when (sortType.value) {
                EnumSortType.Size -> {
                    list.sortByDescending { it.fileSize }
                }

                EnumSortType.Name -> {
                    list.sortBy { it.fileName }
                }

                else -> {
                    list.sortByDescending { it.fileDate }
                }
            }
            withContext(Dispatchers.Main) { onDone?.invoke() }
        }
    }

    // sort the bookmark list in place based on setSort value
    fun sortBookmarkList(list: MutableList<BookmarkedModel>, onDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.Default) {
            // Applies the same three orderings as sortList to bookmark entries, using the same
            // shared sort type.
            when (sortType.value) {
                EnumSortType.Size -> {
                    list.sortByDescending { it.fileSize }
                }

                EnumSortType.Name -> {
                    list.sortBy { it.fileName }
                }

                else -> {
                    list.sortByDescending { it.fileDate }
                }
            }
            withContext(Dispatchers.Main) { onDone?.invoke() }
        }
    }

    // delete a record from bookmark database
    fun deleteBookmark(filePath: String) {
        // Returns before the repository delete has run, because the work is launched on IO.
        viewModelScope.launch(Dispatchers.IO) { filesRepository.deleteBookmark(filePath) }
    }

    // checks the existence of the file in the bookmark database
    fun isBookmarked(filePath: String): Boolean {
        // Synchronous lookup on the caller's thread. handleBookmark relies on this to decide
        // between adding and removing.
        return filesRepository.isBookmarked(filePath)
    }

    fun loadLockedPdfFiles() {
        // Uses setValue rather than postValue, so this function must be called on the main thread.
        _loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Posts every entry the repository returns for the locked folder, with no type filter
            // and no sample fill, so the list can be empty.
            _filesList.postValue(filesRepository.getAllFilesFrom(getLockedFolderPath()))
            _loading.postValue(false)
        }
    }

    fun startEncryption(
        file: FileModel,
        userPass: ByteArray, ownerPass: ByteArray,
        onComplete: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Forwards onComplete unchanged. No switch to Main happens here, so the callback runs
            // wherever encryptPdfFile invokes it.
            encryptPdfFile(file, userPass, ownerPass) { onComplete(it) }
        }
    }

    fun loadSavedFiles(context: Context, moduleType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            // "Convertor" lists the converted folder through filterDocList. "Compressor" and
            // "Merger" keep only PDFs from their folders. Any other key combines three folders.
            val savedFiles = when (moduleType) {
                "Convertor" -> {
                    val filesFormConvertedPath =
                        filesRepository.getAllFilesFrom(context.getConvertedFolderPath())
                    filterDocList(filesFormConvertedPath).toMutableList()
                }

                "Compressor" -> {
                    val filesFormCompressedPath =
                        filesRepository.getAllFilesFrom(context.getCompressedFolderPath())
                    filterPdfList(filesFormCompressedPath).toMutableList()
                }

                "Merger" -> {
                    val filesFormMergedPath =
                        filesRepository.getAllFilesFrom(context.mergerFolderPath)
                    filterPdfList(filesFormMergedPath).toMutableList()
                }

                else -> {
                    val filesFromTextPath =
                        filesRepository.getAllFilesFrom(context.getTextFolderPath())
                    val documentList = filterDocList(filesFromTextPath).toMutableList()

                    val filesFromPdfFilesPath =
                        filesRepository.getAllFilesFrom(context.getPdfFilesFolderPath())
                    val pdfList = filterPdfList(filesFromPdfFilesPath).toMutableList()

                    val signatureFiles =
                        filesRepository.getAllFilesFrom(context.signatureFolderPath)
                    val signatureList = filterPdfList(signatureFiles).toMutableList()

                    // Combined order is PDF-folder PDFs, then text-folder documents, then
                    // signature PDFs. No sort is applied here.
                    val returnList = ArrayList<FileModel>()
                    returnList.addAll(pdfList)
                    returnList.addAll(documentList)
                    returnList.addAll(signatureList)
                    returnList.toMutableList()
                }
            }

            // The sample entry is always requested with "pdf", whatever the module key was.
            if (savedFiles.isEmpty()) savedFiles.add(filesRepository.getSampleFile("pdf"))
            _savedFiles.postValue(savedFiles)
            _loading.postValue(false)
        }
    }

    private fun filterPdfList(
        files: List<FileModel>
    ): List<FileModel> {
        // Keeps only exact matches to pdfMimeType.
        return files.filter { it.fileType == pdfMimeType }
    }

    private fun filterDocList(
        files: List<FileModel>
    ): List<FileModel> {
        return files.filter {
            // Accepts PDF, Word, PowerPoint, Excel and plain-text MIME constants; any other type
            // is dropped.
            it.fileType == pdfMimeType || it.fileType == docMimeType || it.fileType == docxMimeType ||
                    it.fileType == PPTMimeType || it.fileType == PPTxMimeType ||
                    it.fileType == xlsMimeType || it.fileType == xlsxMimeType ||
                    it.fileType == txtMimeType
        }
    }

    // add the files in the bookmark database and if the file already exist removes it from the bookmark database
    // the onResult param is called to update the bookmark icon if there is a view to invoke
    // true when the bookmark is added
    // false when the bookmark is removed
    fun handleBookmark(file: FileModel, onResult: ((Boolean) -> Unit)? = null) {
        // The check and the delete both run synchronously on the caller's thread, and
        // onResult(false) follows right after the delete.
        if (isBookmarked(file.filePath)) {
            filesRepository.deleteBookmark(file.filePath)
            onResult?.invoke(false)
        } else {
            // Copies the file's fields positionally into a BookmarkedModel. The insert is launched
            // asynchronously, so onResult(true) fires before the row exists.
            insertBookmark(
                BookmarkedModel(
                    file.fileName,
                    file.filePath,
                    file.fileDate,
                    file.fileSize,
                    file.fileType,
                    file.fileUri
                )
            )
            onResult?.invoke(true)
        }
    }

    // update the records of the original file with the changes made on it in background and notify in onDone if available
    fun updateDatabase(file: FileModel, output: File, onDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // Hands the file, the output and onDone to updateFileDatabase inside an IO coroutine.
            // onDone is not switched to Main here.
            updateFileDatabase(file, output, onDone)
        }

    }

    fun updateDatabase(bookmark: BookmarkedModel, output: File, onDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // Bookmark overload that delegates the same way to updateBookmarkDatabase on IO.
            updateBookmarkDatabase(bookmark, output, onDone)
        }
    }

    fun getResultedFileByName(
        fileName: String,
        type: String,
        onResult: ((FileModel?) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes this view model along with the type, callback and name to
            // resolveResultedFileByName. The lookup runs inside an IO coroutine.
            resolveResultedFileByName(type, this@FilesViewModel, onResult, fileName)
        }

    }

}
