/*
 * Sets MainActivityNew's inherited prefManager field, through BaseActivity_MembersInjector, and
 * then its own rating field. It does this from two providers whose get() runs on every
 * injectMembers call. The static injectRating lets other code set that one field on an existing
 * activity.
 */
package itech.pdfreader.editor.creator.ui;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.ui.dialogs.RateUsDialog;
import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class MainActivityNew_MembersInjector implements MembersInjector<MainActivityNew> {
  private final Provider<PrefManager> prefManagerProvider;

  /**
   * Supplies the RateUsDialog stored in the activity's rating field, one get() call per
   * injectMembers call.
   */
  private final Provider<RateUsDialog> ratingProvider;

  public MainActivityNew_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<RateUsDialog> ratingProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.ratingProvider = ratingProvider;
  }

  public static MembersInjector<MainActivityNew> create(
      Provider<PrefManager> prefManagerProvider, Provider<RateUsDialog> ratingProvider) {
    return new MainActivityNew_MembersInjector(prefManagerProvider, ratingProvider);
  }

  @Override
  public void injectMembers(MainActivityNew instance) {
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectRating(instance, ratingProvider.get());
  }

  public static void injectRating(MainActivityNew instance, RateUsDialog rating) {
    instance.rating = rating;
  }
}
