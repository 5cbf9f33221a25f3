/*
 * Builds RateUsDialog objects for Dagger from a Context provider and a PrefManager provider.
 * create only wraps the providers. get asks both providers again on every call and passes the
 * results to newInstance. newInstance takes ready values and skips the providers.
 */
package itech.pdfreader.editor.creator.ui.dialogs;

import android.content.Context;

import dagger.internal.Factory;

import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class RateUsDialog_Factory implements Factory<RateUsDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public RateUsDialog_Factory(Provider<Context> contextProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public RateUsDialog get() {
    // Context is fetched before PrefManager, which matches the order of the dialog constructor's
    // parameters.
    return newInstance(contextProvider.get(), prefManagerProvider.get());
  }

  public static RateUsDialog_Factory create(Provider<Context> contextProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new RateUsDialog_Factory(contextProvider, prefManagerProvider);
  }

  public static RateUsDialog newInstance(Context context, PrefManager prefManager) {
    return new RateUsDialog(context, prefManager);
  }
}
