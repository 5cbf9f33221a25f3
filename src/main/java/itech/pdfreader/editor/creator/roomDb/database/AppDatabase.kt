/*
 * Room database holding the recent-files and bookmark tables and handing out one DAO for each.
 * Converter is registered so that Uri fields can be stored.
 */
package itech.pdfreader.editor.creator.roomDb.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import itech.pdfreader.editor.creator.model.BookmarkedModel
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.roomDb.Converter
import itech.pdfreader.editor.creator.roomDb.dao.BookmarkDao
import itech.pdfreader.editor.creator.roomDb.dao.RecentDao

/**
 * Changing either entity without raising the version and adding a migration makes Room reject the
 * existing database.
 */
@Database(entities = [FileModel::class, BookmarkedModel::class], version = 1, exportSchema = false)
@TypeConverters(Converter::class)
abstract class AppDatabase: RoomDatabase() {
abstract fun recentDAO(): RecentDao
abstract fun bookMarkDAO(): BookmarkDao
}
