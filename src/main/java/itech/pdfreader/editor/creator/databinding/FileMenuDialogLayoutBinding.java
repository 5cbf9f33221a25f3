/*
 * Holds typed references to the eight TextViews of the file_menu_dialog_layout layout and to its
 * ConstraintLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads turn the layout resource into views and pass the root to bind. bind looks up each
 * child by ID and either builds the instance through the private constructor or throws when an ID
 * is absent. All fields are final once constructed.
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

public final class FileMenuDialogLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is reachable only through getRoot, not as a public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddSignature;

  @NonNull
  public final TextView tvAddToBookmark;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FileMenuDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddSignature, @NonNull TextView tvAddToBookmark,
      @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvEmail,
      @NonNull TextView tvRename, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAddSignature = tvAddSignature;
    this.tvAddToBookmark = tvAddToBookmark;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvEmail = tvEmail;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and is done by addView below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.file_menu_dialog_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileMenuDialogLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // Labeled block: any lookup that finds nothing jumps out with id still set to that view's ID,
    // so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.tvAddSignature;
      TextView tvAddSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSignature == null) {
        break missingId;
      }

      id = R.id.tvAddToBookmark;
      TextView tvAddToBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToBookmark == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FileMenuDialogLayoutBinding((ConstraintLayout) rootView, tvAddSignature,
          tvAddToBookmark, tvCopy, tvDelete, tvEmail, tvRename, tvShare, tvTitle);
    }
    // Reached only through a break. For example, if tvCopy is absent, id equals R.id.tvCopy and
    // the message ends with its resource name in package:id/tvCopy form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
