/*
 * Binds the hd_list_item layout: a ConstraintLayout root holding an ImageView and a TextView.
 * inflate creates the tree and hands it to bind, which fails with a named NullPointerException if
 * either child is absent.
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

public final class HdListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView sizeStr;

  private HdListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView sizeStr) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.sizeStr = sizeStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent only supplies layout params; a null parent with attachToParent true throws at
   * addView.
   */
  @NonNull
  public static HdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hd_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // imageView2 is checked before sizeStr, so when both are missing the message names imageView2.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.sizeStr;
      TextView sizeStr = ViewBindings.findChildViewById(rootView, id);
      if (sizeStr == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if hd_list_item's top element is not a
      // ConstraintLayout.
      return new HdListItemBinding((ConstraintLayout) rootView, imageView2, sizeStr);
    }
    // Reached only by a break, with id set to the failed lookup; the message ends with that id's
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
