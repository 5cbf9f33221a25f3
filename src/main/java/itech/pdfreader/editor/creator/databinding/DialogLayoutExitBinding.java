/*
 * Wraps the dialog_layout_exit layout: a ConstraintLayout root holding two buttons and two text
 * views, all required. Inflate creates the tree, and bind resolves each view in turn. Bind either
 * returns a fully populated binding or throws a NullPointerException naming the first absent id.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class DialogLayoutExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which has already checked each view, is the only way to obtain an
   * instance.
   */
  private DialogLayoutExitBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attachment happens in the next step,
    // and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutExitBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same R.id constants as other dialog bindings. The search is confined to the
    // descendants of this rootView, so which view is found depends only on the tree passed in.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // With tvTitle as the last check, reaching the return means all four lookups succeeded.
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root rather than looking it up means a root element of any other type fails
      // here with ClassCastException, not with the missing-id message.
      return new DialogLayoutExitBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvMessage, tvTitle);
    }
    // Id still carries the value set just before the failed lookup, so the error always names that
    // view and never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
