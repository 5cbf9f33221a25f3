/*
 * Declares the one method a component implements to inject an AllFilesFragment.
 */
package itech.pdfreader.editor.creator.ui.fragments;

public interface AllFilesFragment_GeneratedInjector {
  void injectAllFilesFragment(AllFilesFragment allFilesFragment);
}
