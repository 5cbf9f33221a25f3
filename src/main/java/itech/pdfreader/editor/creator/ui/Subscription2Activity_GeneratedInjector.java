/*
 * Contract through which a component injects a Subscription2Activity's fields.
 */
package itech.pdfreader.editor.creator.ui;

public interface Subscription2Activity_GeneratedInjector {
  void injectSubscription2Activity(Subscription2Activity subscription2Activity);
}
