/*
 * Wraps the views of the fragment_pdf_summarize layout. The inflate overloads pass the inflated
 * root to bind, which finds six children by id and takes main as the root itself. bind then builds
 * the binding, or throws NullPointerException naming the first id it could not find.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import itech.pdfreader.editor.creator.R;

public final class FragmentPdfSummarizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field name matches R.id.TextViewHeading exactly, and bind depends on that
   * spelling.
   */
  @NonNull
  public final TextView TextViewHeading;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText editText;

  /**
   * The same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton summarizeButton;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialButton uploadPdfButton;

  /**
   * Arguments are positional, and topBar and main are both ConstraintLayouts, so swapping them
   * would compile and bind the wrong views.
   */
  private FragmentPdfSummarizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextViewHeading, @NonNull ImageView backIcon, @NonNull EditText editText,
      @NonNull ConstraintLayout main, @NonNull MaterialButton summarizeButton,
      @NonNull ConstraintLayout topBar, @NonNull MaterialButton uploadPdfButton) {
    this.rootView = rootView;
    this.TextViewHeading = TextViewHeading;
    this.backIcon = backIcon;
    this.editText = editText;
    this.main = main;
    this.summarizeButton = summarizeButton;
    this.topBar = topBar;
    this.uploadPdfButton = uploadPdfButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so bind receives the layout root rather than
    // the parent. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pdf_summarize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfSummarizeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception after it, with id still holding
    // the failing id.
    missingId: {
      id = R.id.TextViewHeading;
      TextView TextViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (TextViewHeading == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root itself is not searched for, because findChildViewById looks only below the view
      // it is given. A root that is not a ConstraintLayout throws ClassCastException here, after
      // the first three lookups and before summarizeButton is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.summarizeButton;
      MaterialButton summarizeButton = ViewBindings.findChildViewById(rootView, id);
      if (summarizeButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.uploadPdfButton;
      MaterialButton uploadPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPdfButton == null) {
        break missingId;
      }

      return new FragmentPdfSummarizeBinding((ConstraintLayout) rootView, TextViewHeading, backIcon,
          editText, main, summarizeButton, topBar, uploadPdfButton);
    }
    // Yields the package:type/entry name, so a missing uploadPdfButton gives a message ending in
    // id/uploadPdfButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
