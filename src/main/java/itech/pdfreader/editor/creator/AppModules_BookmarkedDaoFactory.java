/*
 * Supplies a BookmarkDao by asking the container for the AppDatabase and passing it to the module
 * method. get() reads the provider on each call, while the static method lets callers that already
 * hold a database skip the provider.
 */
package itech.pdfreader.editor.creator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import itech.pdfreader.editor.creator.roomDb.dao.BookmarkDao;
import itech.pdfreader.editor.creator.roomDb.database.AppDatabase;

import javax.inject.Provider;

/**
 * Calls AppModules.bookmarkedDao on the Kotlin object's single instance. Scoping, if any, is added by the
 * component around this factory.
 */
public final class AppModules_BookmarkedDaoFactory implements Factory<BookmarkDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModules_BookmarkedDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookmarkDao get() {
    // Each call asks the provider again; whether the same database comes back depends on how that
    // provider is bound.
    return bookmarkedDao(appDatabaseProvider.get());
  }

  public static AppModules_BookmarkedDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppModules_BookmarkedDaoFactory(appDatabaseProvider);
  }

  public static BookmarkDao bookmarkedDao(AppDatabase appDatabase) {
    // Throws if the module returns null, so no null reaches an injection point.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.bookmarkedDao(appDatabase));
  }
}
