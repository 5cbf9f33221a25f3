/*
 * Wraps the dialog_layout_pdf_password layout: a ConstraintLayout root with cancel and confirm
 * buttons, an EditText and a title TextView. Inflate creates the tree and passes it to bind. Bind
 * verifies all four children before constructing the binding and throws on the first one that is
 * missing.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class DialogLayoutPdfPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as EditText, so the layout element with this id must be an EditText or a subclass of it.
   * A plain TextView there would fail the assignment in bind.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutPdfPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etPassword,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPdfPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: the parent is null and attachToParent is false, so no addView
    // call can fail.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPdfPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately not delegated to the inflater. When attachToParent is true, the
    // explicit addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_pdf_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPdfPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id naming that view. Remaining lookups are
    // skipped; for example, a missing btnConfirm stops the search before etPassword is tried.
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

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root cast throws
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogLayoutPdfPasswordBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etPassword, tvTitle);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
