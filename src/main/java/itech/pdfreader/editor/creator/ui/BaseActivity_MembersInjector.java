/*
 * Sets BaseActivity's prefManager field from a provider, and asks that provider again on each
 * injectMembers call.
 */
package itech.pdfreader.editor.creator.ui;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PrefManager> prefManagerProvider;

  public BaseActivity_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PrefManager> prefManagerProvider) {
    return new BaseActivity_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectPrefManager(instance, prefManagerProvider.get());
  }

  /**
   * Static, so subclass injectors such as MainActivityNew_MembersInjector can fill the inherited
   * field without an instance of this class; it writes the field directly, which requires the
   * field to be visible in this package.
   */
  public static void injectPrefManager(BaseActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
