/*
 * Binds the views of one inflated layout to typed fields in a single pass. inflate builds the
 * layout without attaching it, adds it to a parent only when asked, then hands the root to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when all are found,
 * so a caller gets either every field non-null or an exception.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

/**
 * Holds the views of activity_view_sign that ViewSignActivity uses: the header (back, title), the
 * shown image, and the delete and share buttons.
 */
public final class ActivityViewSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView txtTitle;

  private ActivityViewSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ImageView ivShare,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSignBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form passes no parent, so the root is inflated without a parent's
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so that the returned view is the
    // layout's root rather than the parent. Attaching is then done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_view_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break in this labeled block jumps past the return to the error code, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityViewSignBinding((ConstraintLayout) rootView, imgBack, ivDelete, ivImage,
          ivShare, txtTitle);
    }
    // getResourceName gives the qualified name, such as one ending in id/ivShare, so the message
    // names the id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
