/*
 * Hilt_AiModuleActivity casts its component to this type before injecting.
 */
package itech.pdfreader.editor.creator.aipdf;

/**
 * Lets the component fill the injected fields of an AiModuleActivity.
 */
public interface AiModuleActivity_GeneratedInjector {
  void injectAiModuleActivity(AiModuleActivity aiModuleActivity);
}
