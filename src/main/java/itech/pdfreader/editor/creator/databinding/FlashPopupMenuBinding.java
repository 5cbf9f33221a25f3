/*
 * Binds the flash_popup_menu layout: two ImageViews, a TextView and the ConstraintLayout root are
 * found once by ID and kept in final fields. inflate builds the view tree and calls bind. bind
 * returns an instance only when all three children exist, and otherwise throws, naming the missing
 * one.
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

public final class FlashPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoRadio;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView3;

  private FlashPopupMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView autoRadio,
      @NonNull ImageView imageView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.autoRadio = autoRadio;
    this.imageView = imageView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to addView below; when attachToParent is true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.flash_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashPopupMenuBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // The label lets any failed lookup skip the constructor, with id naming that view. Lookups go
    // autoRadio, imageView, textView3, and that order decides which ID is reported when several
    // are missing.
    missingId: {
      id = R.id.autoRadio;
      ImageView autoRadio = ViewBindings.findChildViewById(rootView, id);
      if (autoRadio == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FlashPopupMenuBinding((ConstraintLayout) rootView, autoRadio, imageView, textView3);
    }
    // getResourceName turns the integer ID into its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
