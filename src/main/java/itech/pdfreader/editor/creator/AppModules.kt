/*
 * Supplies app-wide dependencies to Hilt's singleton component: one Room database, the two DAOs
 * taken from it, a premium repository built from the application context, and a files view model.
 * Each DAO provider takes the shared AppDatabase as a parameter, so Hilt builds the database
 * first.
 */
package itech.pdfreader.editor.creator

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import itech.pdfreader.editor.creator.billing.RepositoryPremium
import itech.pdfreader.editor.creator.roomDb.dao.BookmarkDao
import itech.pdfreader.editor.creator.roomDb.dao.RecentDao
import itech.pdfreader.editor.creator.roomDb.database.AppDatabase
import itech.pdfreader.editor.creator.viewmodel.FilesRepository
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModules {
    @Provides
    @Singleton
    fun provideRoomDatabaseInstance(@ApplicationContext appContext: Context): AppDatabase {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing, and
        // the fixed file name means renaming it would open a different, empty database.
        return Room.databaseBuilder(
            appContext, AppDatabase::class.java,
            "pdf-Database"
        ).allowMainThreadQueries().build()
    }


    @Provides
    @Singleton
    fun recentDao(appDatabase: AppDatabase): RecentDao {
        return appDatabase.recentDAO()
    }

    @Provides
    @Singleton
    fun bookmarkedDao(appDatabase: AppDatabase): BookmarkDao {
        return appDatabase.bookMarkDAO()
    }

    @Provides
    @Singleton
    fun providePremiumRepo(@ApplicationContext context: Context): RepositoryPremium {
        return RepositoryPremium(context)
    }

    @Provides
    fun provideFileViewModel(repository: FilesRepository): FilesViewModel {
        return FilesViewModel(repository)
    }


}
