/*
 * Provides typed access to the fragment_all_files layout: a RecyclerView, a ProgressBar and a
 * placeholder TextView under a ConstraintLayout root. The inflate overloads create the views and
 * pass the root to bind. bind looks up the three children and builds the instance, or throws a
 * NullPointerException that names the first ID it could not find.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class FragmentAllFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filesRV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPlaceHolder;

  private FragmentAllFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filesRV, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPlaceHolder) {
    this.rootView = rootView;
    this.filesRV = filesRV;
    this.progressBar = progressBar;
    this.tvPlaceHolder = tvPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFilesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // Lookups break out on the first null result, so whenever the block is left early, id names
    // the view that was missing.
    missingId: {
      id = R.id.filesRV;
      RecyclerView filesRV = ViewBindings.findChildViewById(rootView, id);
      if (filesRV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAllFilesBinding((ConstraintLayout) rootView, filesRV, progressBar,
          tvPlaceHolder);
    }
    // Example: if progressBar is absent, the filesRV check passes, the second check breaks with id
    // set to R.id.progressBar, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
