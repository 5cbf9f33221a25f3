/*
 * Supplies the AppDatabase by passing a Context from the container to the module method; the DAO
 * factories in this package take their database from a provider of this type.
 */
package itech.pdfreader.editor.creator;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import itech.pdfreader.editor.creator.roomDb.database.AppDatabase;

import javax.inject.Provider;

/**
 * Calls AppModules.provideRoomDatabaseInstance on the Kotlin object's single instance. Scoping, if any, is added by the
 * component around this factory.
 */
public final class AppModules_ProvideRoomDatabaseInstanceFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public AppModules_ProvideRoomDatabaseInstanceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    // No instance is kept here; the module method runs on every call.
    return provideRoomDatabaseInstance(appContextProvider.get());
  }

  public static AppModules_ProvideRoomDatabaseInstanceFactory create(Provider<Context> appContextProvider) {
    // The provider is stored unread until get() runs.
    return new AppModules_ProvideRoomDatabaseInstanceFactory(appContextProvider);
  }

  public static AppDatabase provideRoomDatabaseInstance(Context appContext) {
    // Throws if the module returns null, so no null reaches an injection point.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.provideRoomDatabaseInstance(appContext));
  }
}
