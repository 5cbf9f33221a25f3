package itech.pdfreader.editor.creator.ui.fragments;

/**
 * Implemented by the component to populate BaseFragment's injected fields.
 */
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
