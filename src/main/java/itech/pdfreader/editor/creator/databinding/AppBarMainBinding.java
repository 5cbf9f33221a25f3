/*
 * Maps the main screen's content layout onto typed fields. inflate builds the layout detached,
 * attaches it to a parent only when asked, and always goes through bind. bind finds the six
 * children in a fixed order and returns an instance only if all of them exist; otherwise it
 * throws. The toolbar include is wrapped in ToolbarLayoutBinding, so its own views are reached
 * through toolbarIncluded rather than directly.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import itech.pdfreader.editor.creator.R;

/**
 * Binding for app_bar_main, the content of the main screen: toolbar (its own binding), nav host,
 * collapsible banner slot and the bottom bar with its camera button.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout collapsibleBanner;

  @NonNull
  public final ImageView ivCameraNew;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ToolbarLayoutBinding toolbarIncluded;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBar,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout collapsibleBanner,
      @NonNull ImageView ivCameraNew, @NonNull FragmentContainerView navHostFragment,
      @NonNull ToolbarLayoutBinding toolbarIncluded) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomNav = bottomNav;
    this.collapsibleBanner = collapsibleBanner;
    this.ivCameraNew = ivCameraNew;
    this.navHostFragment = navHostFragment;
    this.toolbarIncluded = toolbarIncluded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container, so the
    // caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. Attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // A break from this labeled block skips the return and reaches the error lines, with id naming
    // the view that is absent.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.collapsibleBanner;
      FrameLayout collapsibleBanner = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleBanner == null) {
        break missingId;
      }

      // The id ivCamera_new fills the field ivCameraNew, so renaming the id in the layout means
      // changing this lookup to match.
      id = R.id.ivCamera_new;
      ImageView ivCameraNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraNew == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbarIncluded;
      View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncluded == null) {
        break missingId;
      }
      // The include's root is passed to ToolbarLayoutBinding.bind, which resolves the toolbar's
      // own children.
      ToolbarLayoutBinding binding_toolbarIncluded = ToolbarLayoutBinding.bind(toolbarIncluded);

      // The cast throws ClassCastException unless the root of app_bar_main is a ConstraintLayout.
      return new AppBarMainBinding((ConstraintLayout) rootView, bottomBar, bottomNav,
          collapsibleBanner, ivCameraNew, navHostFragment, binding_toolbarIncluded);
    }
    // The message is built from the full resource name of the first missing id, such as one ending
    // in id/nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
