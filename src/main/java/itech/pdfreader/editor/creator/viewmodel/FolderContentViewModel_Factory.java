/*
 * Supplies FolderContentViewModel objects, which need no dependencies: create always returns the
 * same factory object, while each get or newInstance call constructs a new view model.
 */
package itech.pdfreader.editor.creator.viewmodel;

import dagger.internal.Factory;

public final class FolderContentViewModel_Factory implements Factory<FolderContentViewModel> {
  @Override
  public FolderContentViewModel get() {
    return newInstance();
  }

  public static FolderContentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderContentViewModel newInstance() {
    return new FolderContentViewModel();
  }

  /**
   * Built the first time create touches this holder.
   */
  private static final class InstanceHolder {
    private static final FolderContentViewModel_Factory INSTANCE = new FolderContentViewModel_Factory();
  }
}
