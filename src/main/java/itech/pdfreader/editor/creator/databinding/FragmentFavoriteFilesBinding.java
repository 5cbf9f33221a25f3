/*
 * Holds typed references to the fragment_favorite_files layout's RecyclerView, ProgressBar and
 * placeholder TextView, plus its ConstraintLayout root. Both inflate overloads end in bind. bind
 * checks the three children by ID in a fixed order and returns a new instance only when all are
 * present; otherwise it throws a NullPointerException carrying the missing view's resource name.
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

public final class FragmentFavoriteFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filesRV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPlaceHolder;

  /**
   * Private: bind is its only caller, and it calls it only after every view has been found.
   */
  private FragmentFavoriteFilesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFavoriteFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_favorite_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteFilesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // The first failed lookup breaks out with its ID in id; filesRV is checked first, then
    // progressBar, then tvPlaceHolder.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFavoriteFilesBinding((ConstraintLayout) rootView, filesRV, progressBar,
          tvPlaceHolder);
    }
    // Example: a layout missing only tvPlaceHolder reaches the third check, breaks with id equal
    // to R.id.tvPlaceHolder, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
