/*
 * Hilt_MyApp casts the singleton component to this type to inject MyApp.
 */
package itech.pdfreader.editor.creator;

/**
 * Lets the singleton component fill the injected field of MyApp.
 */
public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
