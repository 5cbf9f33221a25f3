/*
 * Wraps a single layout root and has no child fields. inflate creates the view, attaches it only
 * when asked and returns the result of bind. bind rejects a null root and otherwise wraps it as it
 * is, so the binding holds nothing but what getRoot() returns.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import itech.pdfreader.editor.creator.R;

/**
 * Holds only the root of R.layout.book_layout; FragmentScannerBinding binds an included copy of
 * it (bookLayout), which the scanner shows or hides as a whole in book mode.
 */
public final class BookLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BookLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's own view. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLayoutBinding bind(@NonNull View rootView) {
    // No child ids to look up; the cast throws unless the root is a ConstraintLayout.
    if (rootView == null) {
      // The null check is made at run time because the @NonNull annotation alone does not stop a
      // null passed by a Java caller.
      throw new NullPointerException("rootView");
    }

    return new BookLayoutBinding((ConstraintLayout) rootView);
  }
}
