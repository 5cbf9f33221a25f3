/*
 * Contract through which a component injects a MySignCreationActivity's fields.
 */
package itech.pdfreader.editor.creator.ui;

public interface MySignCreationActivity_GeneratedInjector {
  void injectMySignCreationActivity(MySignCreationActivity mySignCreationActivity);
}
