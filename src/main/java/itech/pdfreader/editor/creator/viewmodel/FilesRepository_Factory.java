/*
 * Builds FilesRepository objects from three injected providers: a Context, a RecentDao and a
 * BookmarkDao. Each get call asks every provider for a value at that moment and passes the values
 * to the constructor in that order. The factory keeps no state beyond the providers themselves, so
 * create returns a new factory each time.
 */
package itech.pdfreader.editor.creator.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import itech.pdfreader.editor.creator.roomDb.dao.BookmarkDao;
import itech.pdfreader.editor.creator.roomDb.dao.RecentDao;

import javax.inject.Provider;

public final class FilesRepository_Factory implements Factory<FilesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RecentDao> recentDaoProvider;

  private final Provider<BookmarkDao> bookmarksDaoProvider;

  public FilesRepository_Factory(Provider<Context> contextProvider,
      Provider<RecentDao> recentDaoProvider, Provider<BookmarkDao> bookmarksDaoProvider) {
    this.contextProvider = contextProvider;
    this.recentDaoProvider = recentDaoProvider;
    this.bookmarksDaoProvider = bookmarksDaoProvider;
  }

  @Override
  public FilesRepository get() {
    // The providers are read on every call, so whether each dependency is shared or fresh is
    // decided by its provider, not by this factory.
    return newInstance(contextProvider.get(), recentDaoProvider.get(), bookmarksDaoProvider.get());
  }

  public static FilesRepository_Factory create(Provider<Context> contextProvider,
      Provider<RecentDao> recentDaoProvider, Provider<BookmarkDao> bookmarksDaoProvider) {
    return new FilesRepository_Factory(contextProvider, recentDaoProvider, bookmarksDaoProvider);
  }

  public static FilesRepository newInstance(Context context, RecentDao recentDao,
      BookmarkDao bookmarksDao) {
    return new FilesRepository(context, recentDao, bookmarksDao);
  }
}
