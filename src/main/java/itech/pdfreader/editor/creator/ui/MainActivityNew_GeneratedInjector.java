/*
 * Contract through which a component injects the fields of a MainActivityNew.
 */
package itech.pdfreader.editor.creator.ui;

public interface MainActivityNew_GeneratedInjector {
  void injectMainActivityNew(MainActivityNew mainActivityNew);
}
