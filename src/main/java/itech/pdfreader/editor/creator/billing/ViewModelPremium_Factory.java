/*
 * Creates ViewModelPremium from a repository supplied by the container, with no caching of its
 * own.
 */
package itech.pdfreader.editor.creator.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelPremium_Factory implements Factory<ViewModelPremium> {
  private final Provider<RepositoryPremium> repositoryProvider;

  public ViewModelPremium_Factory(Provider<RepositoryPremium> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModelPremium get() {
    // Each call returns a new ViewModelPremium over the repository the provider gives.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Holds the provider only; nothing is created until get() runs.
   */
  public static ViewModelPremium_Factory create(Provider<RepositoryPremium> repositoryProvider) {
    return new ViewModelPremium_Factory(repositoryProvider);
  }

  /**
   * Static entry for callers that already have the repository, bypassing the provider.
   */
  public static ViewModelPremium newInstance(RepositoryPremium repository) {
    return new ViewModelPremium(repository);
  }
}
