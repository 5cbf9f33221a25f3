/*
 * Turns the QR dialog layout into three typed text fields. inflate builds the view tree detached,
 * adds it to a parent only when asked, and relies on bind. bind fetches each text by id and
 * returns a binding only when all three exist.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

/**
 * Holds the views of R.layout.qr_dialog_layout: the scanned text and the open and cancel buttons
 * that QrDialog wires up.
 */
public final class QrDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOpenUrl;

  @NonNull
  public final TextView txtText;

  /**
   * The constructor is private, so the only way in is through bind, and every field has already
   * passed its null check.
   */
  private QrDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtOpenUrl, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtOpenUrl = txtOpenUrl;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // In this no-parent form the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the dialog content. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qr_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups go in field order and stop at the first view not found, leaving its id in id.
    missingId: {
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtOpenUrl;
      TextView txtOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenUrl == null) {
        break missingId;
      }

      id = R.id.txtText;
      // This is the last of the three lookups, and a null here reports txtText as the missing
      // view.
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root is no longer a ConstraintLayout.
      return new QrDialogLayoutBinding((ConstraintLayout) rootView, txtCancel, txtOpenUrl, txtText);
    }
    // Reached only after a break. getResourceName turns the int id into a readable name, such as
    // one ending in id/txtOpenUrl, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
