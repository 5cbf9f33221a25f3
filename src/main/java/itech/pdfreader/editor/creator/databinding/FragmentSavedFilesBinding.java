/*
 * Binds the fragment_saved_files layout to three typed view fields. inflate creates the tree and
 * calls bind, which finds the progress bar, the RecyclerView and the text view under the root. If
 * any is absent, bind throws instead of returning a partly filled binding.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class FragmentSavedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerAllFiles;

  @NonNull
  public final AppCompatTextView txtNoFile;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private FragmentSavedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerAllFiles,
      @NonNull AppCompatTextView txtNoFile) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerAllFiles = recyclerAllFiles;
    this.txtNoFile = txtNoFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attachment stays in this method's hands; a null parent
   * with attachToParent true ends in a NullPointerException at addView.
   */
  @NonNull
  public static FragmentSavedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order progressBar, recyclerAllFiles, txtNoFile; the break from the first
    // one that comes back null decides which name the exception carries.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerAllFiles;
      RecyclerView recyclerAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllFiles == null) {
        break missingId;
      }

      id = R.id.txtNoFile;
      AppCompatTextView txtNoFile = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFile == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSavedFilesBinding((ConstraintLayout) rootView, progressBar,
          recyclerAllFiles, txtNoFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
