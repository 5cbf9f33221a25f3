/*
 * Room queries over the bookmark_files table, keyed by file path. Listing returns the highest id
 * first. deleteBookmark removes every row with that path. isBookmarkExist lets callers check
 * first, since insertBookmark adds the row as given.
 */
package itech.pdfreader.editor.creator.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import itech.pdfreader.editor.creator.model.BookmarkedModel

@Dao
interface BookmarkDao {
    @Insert
    fun insertBookmark(file: BookmarkedModel)

    @Query("DELETE FROM bookmark_files WHERE path = :filePath")
    fun deleteBookmark(filePath: String)

    @Query("SELECT * FROM bookmark_files order by id desc")
    fun getAllBookmarkFiles(): List<BookmarkedModel>

    @Query("SELECT EXISTS(SELECT * FROM bookmark_files WHERE path = :filePath order by id)")
    fun isBookmarkExist(filePath:String): Boolean

}
