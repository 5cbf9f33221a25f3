/*
 * Supplies PrefManager objects to Dagger, building each one from a Context that the provider gives
 * on every get call. create only stores the provider without resolving it. newInstance builds a
 * PrefManager straight from a Context.
 */
package itech.pdfreader.editor.creator.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefManager_Factory implements Factory<PrefManager> {
  private final Provider<Context> contextProvider;

  public PrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefManager get() {
    return newInstance(contextProvider.get());
  }

  public static PrefManager_Factory create(Provider<Context> contextProvider) {
    return new PrefManager_Factory(contextProvider);
  }

  public static PrefManager newInstance(Context context) {
    return new PrefManager(context);
  }
}
