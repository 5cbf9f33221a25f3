/*
 * Holds the ten required views of toolbar_layout, among them the containers headerLayout and frame
 * and the Toolbar. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds the binding only when all ten are present. Callers then reach every view
 * through a final, non-null field, and the layout's ConstraintLayout root through getRoot.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

/**
 * Binding for toolbar_layout, the main screen's toolbar: drawer, title, premium, search and sort
 * icons, and the search view in its frame.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView billing;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView billing,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSetting, @NonNull ImageView ivDrawer,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull TextView txtTitle,
      @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.billing = billing;
    this.frame = frame;
    this.headerLayout = headerLayout;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.ivDrawer = ivDrawer;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller then adds getRoot to a
    // container or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    missingId: {
      // Checks run in a fixed order and stop at the first absent view: if both frame and toolbar
      // were missing, only frame would be reported, because it is looked up earlier.
      id = R.id.billing;
      ImageView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.frame;
      // The result is typed by the variable, so a view with this id that is not a FrameLayout
      // throws ClassCastException rather than counting as missing.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // Every reference passed here has been checked non-null, which matches the @NonNull fields.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, billing, frame, headerLayout,
          imgSearch, imgSetting, ivDrawer, searchView, toolbar, txtTitle, txtTitle2);
    }
    // getResourceName turns the failing id into a full name of the form package:id/ivDrawer, and
    // the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
