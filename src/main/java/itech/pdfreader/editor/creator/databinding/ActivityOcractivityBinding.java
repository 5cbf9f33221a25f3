/*
 * Ties the OCR result screen's layout to an object exposing its banner frame, header, content and
 * bottom sections, save button, copy/edit/share labels, title and the editable result field. Each
 * inflate method inflates the layout and passes the root to bind. bind resolves all twelve child
 * views in a fixed order and builds the instance only when every lookup succeeds, so no field is
 * ever null. When any lookup fails, nothing is built and the exception names the missing id
 * instead.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import itech.pdfreader.editor.creator.R;

public final class ActivityOcractivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerIncluded;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View separationView;

  @NonNull
  public final MaterialTextView txtCopy;

  @NonNull
  public final MaterialTextView txtEdit;

  /**
   * The result text is an EditText, so callers can both read and change it, unlike the
   * neighbouring label views.
   */
  @NonNull
  public final EditText txtResult;

  @NonNull
  public final MaterialTextView txtShare;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so bind's checks are the only way to obtain an instance.
   */
  private ActivityOcractivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerIncluded, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imgBack,
      @NonNull View separationView, @NonNull MaterialTextView txtCopy,
      @NonNull MaterialTextView txtEdit, @NonNull EditText txtResult,
      @NonNull MaterialTextView txtShare, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.bannerIncluded = bannerIncluded;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.imgBack = imgBack;
    this.separationView = separationView;
    this.txtCopy = txtCopy;
    this.txtEdit = txtEdit;
    this.txtResult = txtResult;
    this.txtShare = txtShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the view it was given, which is the
    // view to attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityOcractivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually after inflation so the returned binding always wraps the
    // layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ocractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcractivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerIncluded;
      // A root that is not a ViewGroup makes every lookup return null, so bannerIncluded is the id
      // reported.
      FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bannerIncluded == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // The result is cast to the declared type at this assignment. A view of another class under
      // this id throws ClassCastException rather than being reported missing.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      MaterialTextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MaterialTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtResult;
      EditText txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtShare;
      MaterialTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, even after all children were
      // found.
      return new ActivityOcractivityBinding((ConstraintLayout) rootView, bannerIncluded,
          bottomLayout, btnSave, contentLayout, headerLayout, imgBack, separationView, txtCopy,
          txtEdit, txtResult, txtShare, txtTitle);
    }
    // Only the first missing id in lookup order is reported. If btnSave and txtTitle are both
    // absent, the message names btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
