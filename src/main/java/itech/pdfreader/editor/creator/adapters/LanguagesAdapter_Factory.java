/*
 * Hands LanguagesAdapter instances to Dagger. The factory holds no state, so create returns one
 * shared factory, while get and newInstance build a new adapter on each call.
 */
package itech.pdfreader.editor.creator.adapters;

import dagger.internal.Factory;

public final class LanguagesAdapter_Factory implements Factory<LanguagesAdapter> {
  @Override
  public LanguagesAdapter get() {
    return newInstance();
  }

  public static LanguagesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguagesAdapter newInstance() {
    return new LanguagesAdapter();
  }

  /**
   * The holder's field is initialized only when create first reads it, so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final LanguagesAdapter_Factory INSTANCE = new LanguagesAdapter_Factory();
  }
}
