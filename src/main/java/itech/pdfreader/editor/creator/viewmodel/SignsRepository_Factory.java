/*
 * Builds SignsRepository objects from an injected Context provider, reading the provider again on
 * every get call and passing its value to the constructor.
 */
package itech.pdfreader.editor.creator.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignsRepository_Factory implements Factory<SignsRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider rather than a Context, so the factory never holds a Context itself.
   */
  public SignsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static SignsRepository_Factory create(Provider<Context> contextProvider) {
    return new SignsRepository_Factory(contextProvider);
  }

  public static SignsRepository newInstance(Context context) {
    return new SignsRepository(context);
  }
}
