/*
 * Creates FilesViewModel objects by pulling a FilesRepository from the injected provider on each
 * get call and passing it to the constructor, and create and newInstance expose the same steps
 * statically.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesViewModel_Factory implements Factory<FilesViewModel> {
  private final Provider<FilesRepository> filesRepositoryProvider;

  public FilesViewModel_Factory(Provider<FilesRepository> filesRepositoryProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public FilesViewModel get() {
    // The repository is fetched per call, not cached in the factory.
    return newInstance(filesRepositoryProvider.get());
  }

  public static FilesViewModel_Factory create(
      Provider<FilesRepository> filesRepositoryProvider) {
    return new FilesViewModel_Factory(filesRepositoryProvider);
  }

  public static FilesViewModel newInstance(FilesRepository filesRepository) {
    return new FilesViewModel(filesRepository);
  }
}
