/*
 * Wraps the dialog_layout_watermark layout, exposing its ConstraintLayout root and six required
 * descendants. Those are an ImageView, a nested ConstraintLayout, an EditText and three TextViews.
 * Inflate creates the tree and hands it to bind, which looks up each id below the root in a fixed
 * order. Bind builds the binding only when every lookup succeeds. Otherwise it stops at the first
 * miss and throws with that view's resource name.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class DialogLayoutWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundRename;

  /**
   * A ConstraintLayout nested inside the root; it is exposed separately from rootView and is not
   * the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final EditText edtWatermark;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtWaterMark;

  private DialogLayoutWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundRename, @NonNull ConstraintLayout bottomLayout,
      @NonNull EditText edtWatermark, @NonNull TextView txtCancel, @NonNull TextView txtOk,
      @NonNull TextView txtWaterMark) {
    this.rootView = rootView;
    this.backgroundRename = backgroundRename;
    this.bottomLayout = bottomLayout;
    this.edtWatermark = edtWatermark;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
    this.txtWaterMark = txtWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout that bind cast from its argument, not bottomLayout.
    return rootView;
  }

  @NonNull
  public static DialogLayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. The manual addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutWatermarkBinding bind(@NonNull View rootView) {
    int id;
    // The search covers the whole subtree under the root, so views inside bottomLayout are still
    // found. The order runs backgroundRename, bottomLayout, edtWatermark, txtCancel, txtOk,
    // txtWaterMark; if both txtCancel and txtOk are absent, only txtCancel is reported.
    missingId: {
      id = R.id.backgroundRename;
      ImageView backgroundRename = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRename == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edtWatermark;
      // Assigned as EditText, so the element with this id must be an EditText or a subclass, or
      // the assignment throws ClassCastException.
      EditText edtWatermark = ViewBindings.findChildViewById(rootView, id);
      if (edtWatermark == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtOk;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtWaterMark;
      TextView txtWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (txtWaterMark == null) {
        break missingId;
      }

      // Three arguments share the type TextView. Their position must match the constructor's
      // order, or txtCancel, txtOk and txtWaterMark would compile yet hold the wrong views.
      return new DialogLayoutWatermarkBinding((ConstraintLayout) rootView, backgroundRename,
          bottomLayout, edtWatermark, txtCancel, txtOk, txtWaterMark);
    }
    // Only reached by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
