/*
 * Holds typed references to the views of the effects screen layout, so callers read fields instead
 * of doing repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind; bind can also be called directly on a root that is already inflated. bind resolves
 * thirteen child views and builds the instance through the private constructor. Every field is
 * final and set once, so a binding exists only if all lookups succeeded.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import itech.pdfreader.editor.creator.R;

public final class ActivityEffectsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerIncluded;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final RecyclerView recyclerEffects;

  @NonNull
  public final View separationView;

  @NonNull
  public final MaterialTextView txtEdit;

  @NonNull
  public final MaterialTextView txtSignature;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtWatermark;

  private ActivityEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerIncluded, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton btnDone, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgFilter, @NonNull RecyclerView recyclerEffects,
      @NonNull View separationView, @NonNull MaterialTextView txtEdit,
      @NonNull MaterialTextView txtSignature, @NonNull MaterialTextView txtTitle,
      @NonNull MaterialTextView txtWatermark) {
    this.rootView = rootView;
    this.bannerIncluded = bannerIncluded;
    this.bottomLayout = bottomLayout;
    this.btnDone = btnDone;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.recyclerEffects = recyclerEffects;
    this.separationView = separationView;
    this.txtEdit = txtEdit;
    this.txtSignature = txtSignature;
    this.txtTitle = txtTitle;
    this.txtWatermark = txtWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller must add it to a hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the returned View is
    // the layout root itself rather than the parent. Passing parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.activity_effects, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true;
    // otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // was not found. The lookups run in a fixed order, so only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.bannerIncluded;
      FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bannerIncluded == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      id = R.id.imgFilter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.recyclerEffects;
      RecyclerView recyclerEffects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEffects == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MaterialTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtSignature;
      MaterialTextView txtSignature = ViewBindings.findChildViewById(rootView, id);
      if (txtSignature == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWatermark;
      MaterialTextView txtWatermark = ViewBindings.findChildViewById(rootView, id);
      if (txtWatermark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all children were found.
      return new ActivityEffectsBinding((ConstraintLayout) rootView, bannerIncluded, bottomLayout,
          btnDone, contentLayout, headerLayout, imgBack, imgFilter, recyclerEffects, separationView,
          txtEdit, txtSignature, txtTitle, txtWatermark);
    }
    // getResourceName returns the full name in the form package:type/entry. So if btnDone were the
    // first lookup to fail, the message would end in a name like package:id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
