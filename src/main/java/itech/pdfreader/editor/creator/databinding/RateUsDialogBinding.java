/*
 * Exposes the six views of the rate-us dialog layout as typed fields. inflate produces the layout
 * detached, adds it to a parent only on request and returns what bind builds. bind checks the
 * views in a fixed order and throws on the first one it cannot find, so a binding never holds a
 * null field.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

/**
 * Binding for rate_us_dialog: the face image, two texts, the rating bar and two buttons.
 */
public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnThanks;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RatingBar simpleRatingBar;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtTop;

  private RateUsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView btnThanks, @NonNull ImageView ivTop, @NonNull RatingBar simpleRatingBar,
      @NonNull TextView txt2, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnThanks = btnThanks;
    this.ivTop = ivTop;
    this.simpleRatingBar = simpleRatingBar;
    this.txt2 = txt2;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // A break jumps past the return with id still set to the view that failed, so the later views
    // are not looked up.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnThanks;
      TextView btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The view is looked up as a RatingBar, so a different view type under this id fails with
      // ClassCastException at this assignment.
      id = R.id.simpleRatingBar;
      RatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new RateUsDialogBinding((ConstraintLayout) rootView, btnSubmit, btnThanks, ivTop,
          simpleRatingBar, txt2, txtTop);
    }
    // The full resource name, such as one ending in id/simpleRatingBar, names the missing view in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
