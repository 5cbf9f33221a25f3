/*
 * Injects the two dependencies of a SignsFragment: the PrefManager it inherits from BaseFragment
 * and its own SignsAdapter. injectMembers hands the inherited field to
 * BaseFragment_MembersInjector and then sets adapter itself. It asks both providers again on each
 * call.
 */
package itech.pdfreader.editor.creator.ui.fragments;

import dagger.MembersInjector;

import itech.pdfreader.editor.creator.adapters.SignsAdapter;
import itech.pdfreader.editor.creator.utils.PrefManager;

import javax.inject.Provider;

public final class SignsFragment_MembersInjector implements MembersInjector<SignsFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SignsAdapter> adapterProvider;

  public SignsFragment_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<SignsAdapter> adapterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SignsFragment> create(Provider<PrefManager> prefManagerProvider,
      Provider<SignsAdapter> adapterProvider) {
    return new SignsFragment_MembersInjector(prefManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SignsFragment instance) {
    // The base-class field is set first, so the fragment already holds its PrefManager by the time
    // its own adapter is assigned.
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SignsFragment instance, SignsAdapter adapter) {
    instance.adapter = adapter;
  }
}
