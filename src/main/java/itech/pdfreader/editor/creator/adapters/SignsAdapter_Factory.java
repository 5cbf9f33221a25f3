/*
 * Hands SignsAdapter instances to Dagger; create returns one shared stateless factory, while get
 * and newInstance build a new adapter on each call.
 */
package itech.pdfreader.editor.creator.adapters;

import dagger.internal.Factory;

public final class SignsAdapter_Factory implements Factory<SignsAdapter> {
  @Override
  public SignsAdapter get() {
    return newInstance();
  }

  public static SignsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignsAdapter newInstance() {
    return new SignsAdapter();
  }

  /**
   * The shared factory is built only when create first reads this field.
   */
  private static final class InstanceHolder {
    private static final SignsAdapter_Factory INSTANCE = new SignsAdapter_Factory();
  }
}
