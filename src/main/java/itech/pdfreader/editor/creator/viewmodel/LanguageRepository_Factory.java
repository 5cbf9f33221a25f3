/*
 * Hands out LanguageRepository objects that need no dependencies: create returns a single cached
 * factory, and each get or newInstance call builds a new repository.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;

public final class LanguageRepository_Factory implements Factory<LanguageRepository> {
  @Override
  public LanguageRepository get() {
    return newInstance();
  }

  public static LanguageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageRepository newInstance() {
    return new LanguageRepository();
  }

  private static final class InstanceHolder {
    private static final LanguageRepository_Factory INSTANCE = new LanguageRepository_Factory();
  }
}
