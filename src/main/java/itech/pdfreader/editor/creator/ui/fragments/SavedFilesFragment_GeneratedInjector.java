/*
 * Declares the one method a component implements to inject a SavedFilesFragment.
 */
package itech.pdfreader.editor.creator.ui.fragments;

public interface SavedFilesFragment_GeneratedInjector {
  void injectSavedFilesFragment(SavedFilesFragment savedFilesFragment);
}
