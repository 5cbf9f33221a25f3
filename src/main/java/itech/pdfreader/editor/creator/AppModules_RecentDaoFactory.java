/*
 * Yields a RecentDao by taking an AppDatabase from its provider and asking the module for the DAO.
 * It mirrors the bookmark factory: same database input, different DAO.
 */
package itech.pdfreader.editor.creator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import itech.pdfreader.editor.creator.roomDb.dao.RecentDao;
import itech.pdfreader.editor.creator.roomDb.database.AppDatabase;

import javax.inject.Provider;

/**
 * Calls AppModules.recentDao on the Kotlin object's single instance. Scoping, if any, is added by the
 * component around this factory.
 */
public final class AppModules_RecentDaoFactory implements Factory<RecentDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModules_RecentDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecentDao get() {
    // The database is read at call time, so the DAO is built only when requested.
    return recentDao(appDatabaseProvider.get());
  }

  public static AppModules_RecentDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppModules_RecentDaoFactory(appDatabaseProvider);
  }

  /**
   * Callers already holding a database can use this directly and skip the provider.
   */
  public static RecentDao recentDao(AppDatabase appDatabase) {
    // Throws if the module returns null, so no null reaches an injection point.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.recentDao(appDatabase));
  }
}
