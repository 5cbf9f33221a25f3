/*
 * Supplies CamViewModel objects through Dagger's Factory interface: create hands out one shared
 * factory, and each get or newInstance call builds a fresh view model.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;

public final class CamViewModel_Factory implements Factory<CamViewModel> {
  @Override
  public CamViewModel get() {
    return newInstance();
  }

  public static CamViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CamViewModel newInstance() {
    return new CamViewModel();
  }

  private static final class InstanceHolder {
    private static final CamViewModel_Factory INSTANCE = new CamViewModel_Factory();
  }
}
