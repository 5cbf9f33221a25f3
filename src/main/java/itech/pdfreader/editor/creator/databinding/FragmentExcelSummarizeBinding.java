/*
 * Binds the fragment_excel_summarize layout: a heading TextView, an ImageView, an EditText, two
 * MaterialButtons and a nested ConstraintLayout, plus the ConstraintLayout root. inflate builds
 * the view tree and hands it to bind. bind resolves the children by ID and either constructs the
 * instance or throws, naming the first missing ID. The main field is the root itself rather than a
 * child, so main and getRoot return the same object.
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

public final class FragmentExcelSummarizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextViewHeading;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText editText;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton summarizeButton;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialButton uploadPdfButton;

  private FragmentExcelSummarizeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentExcelSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcelSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. The actual attach happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_excel_summarize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcelSummarizeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // A break skips the constructor, with id set to the view that was not found; the checks follow
    // field order.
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

      // A cast takes the place of a lookup here. It runs after editText is checked and before
      // summarizeButton, so a root of another type throws ClassCastException before any later
      // missing ID is reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.summarizeButton;
      MaterialButton summarizeButton = ViewBindings.findChildViewById(rootView, id);
      if (summarizeButton == null) {
        break missingId;
      }

      // Unlike main, topBar is a child found by ID, and it is a different ConstraintLayout from
      // the root.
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

      return new FragmentExcelSummarizeBinding((ConstraintLayout) rootView, TextViewHeading,
          backIcon, editText, main, summarizeButton, topBar, uploadPdfButton);
    }
    // Example: a layout lacking uploadPdfButton passes the first five lookups and the cast, breaks
    // at the last check with id set to R.id.uploadPdfButton, and the message ends in its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
