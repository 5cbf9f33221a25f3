/*
 * Creates SignsViewModel objects by taking a SignsRepository from the injected provider on each
 * get call, and each create call makes a new factory around that provider.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignsViewModel_Factory implements Factory<SignsViewModel> {
  private final Provider<SignsRepository> signsRepoProvider;

  public SignsViewModel_Factory(Provider<SignsRepository> signsRepoProvider) {
    this.signsRepoProvider = signsRepoProvider;
  }

  @Override
  public SignsViewModel get() {
    // The repository comes from the provider at call time.
    return newInstance(signsRepoProvider.get());
  }

  public static SignsViewModel_Factory create(Provider<SignsRepository> signsRepoProvider) {
    return new SignsViewModel_Factory(signsRepoProvider);
  }

  public static SignsViewModel newInstance(SignsRepository signsRepo) {
    return new SignsViewModel(signsRepo);
  }
}
