/*
 * Declares the one method a component implements to inject a SignsFragment.
 */
package itech.pdfreader.editor.creator.ui.fragments;

public interface SignsFragment_GeneratedInjector {
  void injectSignsFragment(SignsFragment signsFragment);
}
