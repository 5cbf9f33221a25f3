/*
 * Sets the prefManager field of a BaseFragment from a provider. The static injectPrefManager is
 * shared with subclass injectors, as SignsFragment_MembersInjector shows, so the inherited field
 * is filled in one place for every fragment that uses it.
 */
package itech.pdfreader.editor.creator.ui.fragments;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  public BaseFragment_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<PrefManager> prefManagerProvider) {
    return new BaseFragment_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectPrefManager(BaseFragment instance, PrefManager prefManager) {
    // This assignment compiles only while prefManager is visible to this package.
    instance.prefManager = prefManager;
  }
}
