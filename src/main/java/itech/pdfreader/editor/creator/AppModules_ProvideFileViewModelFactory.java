/*
 * Produces the FilesViewModel by pulling a FilesRepository from its provider and handing it to the
 * module method. No instance is cached here, so every get() call runs the module method again.
 */
package itech.pdfreader.editor.creator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import itech.pdfreader.editor.creator.viewmodel.FilesRepository;
import itech.pdfreader.editor.creator.viewmodel.FilesViewModel;

import javax.inject.Provider;

/**
 * Calls AppModules.provideFileViewModel on the Kotlin object's single instance. Scoping, if any, is added by the
 * component around this factory.
 */
public final class AppModules_ProvideFileViewModelFactory implements Factory<FilesViewModel> {
  private final Provider<FilesRepository> repositoryProvider;

  public AppModules_ProvideFileViewModelFactory(Provider<FilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilesViewModel get() {
    // The repository is fetched per call, so nothing is built until a FilesViewModel is actually
    // requested.
    return provideFileViewModel(repositoryProvider.get());
  }

  public static AppModules_ProvideFileViewModelFactory create(Provider<FilesRepository> repositoryProvider) {
    // Wraps the provider without calling it.
    return new AppModules_ProvideFileViewModelFactory(repositoryProvider);
  }

  public static FilesViewModel provideFileViewModel(FilesRepository repository) {
    // Throws if the module returns null, so no null reaches an injection point.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.provideFileViewModel(repository));
  }
}
