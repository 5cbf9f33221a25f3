/*
 * Binds the PDF summarizer screen's heading, back icon, text field, top bar and upload and
 * summarize buttons, plus the root itself as main. The inflate methods inflate the layout and call
 * bind. bind checks each child in a fixed order and throws naming the first one missing, otherwise
 * it returns an instance with every field set.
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

public final class ActivityPdfSummarizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field keeps the capitalised name of its id, R.id.TextViewHeading.
   */
  @NonNull
  public final TextView TextViewHeading;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText editText;

  /**
   * Same object as the private root, since bind takes it from the root instead of a lookup.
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
   * Private, so bind is the only way to create an instance.
   */
  private ActivityPdfSummarizerBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPdfSummarizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSummarizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding wraps the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pdf_summarizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSummarizerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TextViewHeading;
      // findChildViewById returns null for every id when the root is not a ViewGroup, so
      // TextViewHeading would be the id reported.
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

      // No lookup is done here because findChildViewById searches only below the root and could
      // never return the root itself. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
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

      // rootView and main are passed as the same object, so getRoot() and main return one view.
      return new ActivityPdfSummarizerBinding((ConstraintLayout) rootView, TextViewHeading,
          backIcon, editText, main, summarizeButton, topBar, uploadPdfButton);
    }
    // id holds the last lookup assigned before the break. For example, a missing topBar reports
    // R.id.topBar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
