/*
 * Gives BaseFragment Hilt injection through a component scoped to this fragment. On attach it
 * wraps the host context with this fragment. It then fills the fields once through BaseFragment's
 * injector, which it reaches through a component manager built lazily under a lock. getContext,
 * the layout inflater and the default view-model factory all hand out objects tied to that same
 * component, so views and view models made for this fragment resolve their dependencies from it.
 */
package itech.pdfreader.editor.creator.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of BaseFragment. It owns the fragment component, injects the fields when the fragment is
 * attached, and hands view models out through Hilt's factory.
 */
public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The host context wrapped with this fragment. It is built once, on the first attach or the
   * first getContext, and kept for the fragment's whole life, which is why attaching to a second
   * activity is refused.
   */
  private ContextWrapper componentContext;

  /**
   * Read at the same moment as componentContext. When true, getContext keeps returning the wrapper
   * even after the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so that a thread which sees it non-null also sees a fully built manager; the
   * double-checked locking below relies on this.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BaseFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Fragment's onAttach(Context) calls onAttach(Activity) when an activity hosts it, so the
    // setup usually runs there first and both calls here become no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment re-attached to another activity would keep the old component.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext(), the raw host context, because this.getContext() would call back
      // into this method while componentContext is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments answer null, as a plain Fragment does.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Called at most once, from componentManager() under the lock; a subclass can return another
   * manager here.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked, so the manager is created once even if two threads ask at the same time.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns every call after the first into a no-op.
    if (!injected) {
      // Set before the injector runs, so an inject() reached during injection finds the work done.
      // Hilt_SignsFragment overrides this method, so for SignsFragment its own injector runs
      // instead.
      injected = true;
      ((BaseFragment_GeneratedInjector) this.generatedComponent()).injectBaseFragment(UnsafeCasts.<BaseFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The usual factory is passed in as the fallback for view models the component does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
