/*
 * Declares the one method a component implements to inject a BookmarkedFragment.
 */
package itech.pdfreader.editor.creator.ui.fragments;

public interface BookmarkedFragment_GeneratedInjector {
  void injectBookmarkedFragment(BookmarkedFragment bookmarkedFragment);
}
