/*
 * Builds the RepositoryPremium from a Context supplied by the container, through the module
 * method. get() calls the module method afresh each time, so any caching of the repository happens
 * outside this class.
 */
package itech.pdfreader.editor.creator;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import itech.pdfreader.editor.creator.billing.RepositoryPremium;

import javax.inject.Provider;

/**
 * Calls AppModules.providePremiumRepo on the Kotlin object's single instance. Scoping, if any, is added by the
 * component around this factory.
 */
public final class AppModules_ProvidePremiumRepoFactory implements Factory<RepositoryPremium> {
  private final Provider<Context> contextProvider;

  public AppModules_ProvidePremiumRepoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RepositoryPremium get() {
    // The Context comes from the provider at call time, not at construction.
    return providePremiumRepo(contextProvider.get());
  }

  public static AppModules_ProvidePremiumRepoFactory create(Provider<Context> contextProvider) {
    // Construction stores the provider only.
    return new AppModules_ProvidePremiumRepoFactory(contextProvider);
  }

  public static RepositoryPremium providePremiumRepo(Context context) {
    // Throws if the module returns null, so no null reaches an injection point.
    return Preconditions.checkNotNullFromProvides(AppModules.INSTANCE.providePremiumRepo(context));
  }
}
