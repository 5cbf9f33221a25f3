/*
 * Holds typed references to the six required views of toolbar2_layout. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up each child in turn and passes them
 * all, with the root, to the private constructor. A missing child stops bind with a
 * NullPointerException, so a binding that is returned never has a null field.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

/**
 * Binding for toolbar2_layout: back, title, search and sort icons and the search view.
 */
public final class Toolbar2LayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  private Toolbar2LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSetting, @NonNull SearchView searchView,
      @NonNull TextView txtTitle, @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.searchView = searchView;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toolbar2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and the XML's layout params on the root are not
    // kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toolbar2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params; the
    // addView below then attaches it only when asked to.
    View root = inflater.inflate(R.layout.toolbar2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toolbar2LayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.imgBack;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and gives null when no view has the id; the view's type comes from the variable it is
      // assigned to.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      return new Toolbar2LayoutBinding((ConstraintLayout) rootView, imgBack, imgSearch, imgSetting,
          searchView, txtTitle, txtTitle2);
    }
    // id still holds the id of the lookup that failed. If imgSearch were absent, the message would
    // end with a resource name of the form package:id/imgSearch, and imgSetting and the later ids
    // would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
