/*
 * Wraps the files_item_layout view tree, giving typed access to two TextViews, two ImageViews and
 * the ConstraintLayout root. inflate produces the views and defers to bind, which resolves each
 * child by ID and either returns a filled instance or throws, naming the first missing ID.
 * mainContainer is not a separate child but the root itself, so it and getRoot refer to the same
 * object.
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

public final class FilesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileDetailTV;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileNameTV;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView options;

  private FilesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileDetailTV, @NonNull ImageView fileIcon, @NonNull TextView fileNameTV,
      @NonNull ConstraintLayout mainContainer, @NonNull ImageView options) {
    this.rootView = rootView;
    this.fileDetailTV = fileDetailTV;
    this.fileIcon = fileIcon;
    this.fileNameTV = fileNameTV;
    this.mainContainer = mainContainer;
    this.options = options;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater uses the parent only for layout params;
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.files_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilesItemLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // Checks run in field order and break on the first null lookup, which leaves that view's ID in
    // id for the error below.
    missingId: {
      id = R.id.fileDetailTV;
      TextView fileDetailTV = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailTV == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileNameTV;
      TextView fileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTV == null) {
        break missingId;
      }

      // There is no lookup here, because the root is taken as mainContainer. This cast runs before
      // options is checked, so a root that is not a ConstraintLayout throws ClassCastException
      // even if options is also missing.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      return new FilesItemLayoutBinding((ConstraintLayout) rootView, fileDetailTV, fileIcon,
          fileNameTV, mainContainer, options);
    }
    // Only reached by a break. For example, a layout without options yields a message ending in
    // package:id/options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
