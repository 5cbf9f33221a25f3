/*
 * Binds the views of the summarize screen layout to typed final fields. The inflate overloads
 * build the view tree and hand it to bind. bind looks up six children by id, takes the root itself
 * as main, and throws a NullPointerException naming the first id it could not find.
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

public final class ActivityExcelSummarizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextViewHeading;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText editText;

  /**
   * Same object as rootView, because bind passes the cast root for both. No id lookup is done for
   * it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton summarizeButton;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialButton uploadPdfButton;

  private ActivityExcelSummarizeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityExcelSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back. Passing parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_excel_summarize, parent, false);
    // Manual attach: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelSummarizeBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing.
    // Because the order is fixed, only the first missing view is reported.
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

      // The root is taken as main with no lookup, so id is not changed at this step. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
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

      return new ActivityExcelSummarizeBinding((ConstraintLayout) rootView, TextViewHeading,
          backIcon, editText, main, summarizeButton, topBar, uploadPdfButton);
    }
    // The full resource name, in the form package:id/entry, is added to the message, so the
    // failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
