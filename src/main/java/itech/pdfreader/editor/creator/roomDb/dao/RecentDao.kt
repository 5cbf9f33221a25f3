/*
 * Room queries over the recent_files table, keyed by file path. Listing returns the highest id
 * first. delete removes every row with the path. isExist lets callers choose between insert and
 * update.
 */
package itech.pdfreader.editor.creator.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import itech.pdfreader.editor.creator.model.FileModel

@Dao
interface RecentDao {
    @Insert
    fun insert(file: FileModel)


    @Query("DELETE FROM recent_files WHERE path=:path")
    fun delete(path: String)

    @Query("SELECT * FROM recent_files order by id desc")
    fun getAllRecentFiles(): List<FileModel>

    @Update
    fun update(file: FileModel)

    @Query("SELECT EXISTS(SELECT * FROM recent_files WHERE path = :path order by id)")
    fun isExist(path:String): Boolean

}
