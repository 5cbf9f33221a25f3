/*
 * Wraps the dummy layout, keeping its ConstraintLayout root and eighteen descendant views as
 * public, non-null fields. The views are plain TextViews and ImageViews, nested ConstraintLayouts,
 * a RecyclerView, two AppCompatTextViews and an AppCompatButton. The inflate overloads create the
 * tree and pass it to bind. Bind is the sole caller of the private constructor. Bind checks the
 * eighteen ids one after another and builds the binding only when all are present, so holding an
 * instance means every field refers to a live view. A single missing id makes the whole bind fail
 * with an exception naming it.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class DummyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FeatureHeading;

  @NonNull
  public final ConstraintLayout MainConstraint;

  @NonNull
  public final TextView Privacy;

  @NonNull
  public final ImageView adBlockIV;

  @NonNull
  public final TextView cancelAnyTV;

  @NonNull
  public final ImageView convertImageIV;

  @NonNull
  public final TextView convertImageTV;

  @NonNull
  public final ImageView eSignDocumentIV;

  @NonNull
  public final TextView eSignDocumentTV;

  @NonNull
  public final ImageView exportIV;

  @NonNull
  public final TextView exportTV;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout element with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView headingTV;

  @NonNull
  public final RecyclerView packageRecyclarView;

  @NonNull
  public final ConstraintLayout proConstraint;

  @NonNull
  public final TextView removeAllAdsTV;

  @NonNull
  public final AppCompatTextView subheadingTV;

  @NonNull
  public final TextView termTV;

  /**
   * Typed as AppCompatButton, so the view found under this id must be an AppCompatButton or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatButton tvContinue;

  private DummyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView FeatureHeading,
      @NonNull ConstraintLayout MainConstraint, @NonNull TextView Privacy,
      @NonNull ImageView adBlockIV, @NonNull TextView cancelAnyTV,
      @NonNull ImageView convertImageIV, @NonNull TextView convertImageTV,
      @NonNull ImageView eSignDocumentIV, @NonNull TextView eSignDocumentTV,
      @NonNull ImageView exportIV, @NonNull TextView exportTV,
      @NonNull AppCompatTextView headingTV, @NonNull RecyclerView packageRecyclarView,
      @NonNull ConstraintLayout proConstraint, @NonNull TextView removeAllAdsTV,
      @NonNull AppCompatTextView subheadingTV, @NonNull TextView termTV,
      @NonNull AppCompatButton tvContinue) {
    this.rootView = rootView;
    this.FeatureHeading = FeatureHeading;
    this.MainConstraint = MainConstraint;
    this.Privacy = Privacy;
    this.adBlockIV = adBlockIV;
    this.cancelAnyTV = cancelAnyTV;
    this.convertImageIV = convertImageIV;
    this.convertImageTV = convertImageTV;
    this.eSignDocumentIV = eSignDocumentIV;
    this.eSignDocumentTV = eSignDocumentTV;
    this.exportIV = exportIV;
    this.exportTV = exportTV;
    this.headingTV = headingTV;
    this.packageRecyclarView = packageRecyclarView;
    this.proConstraint = proConstraint;
    this.removeAllAdsTV = removeAllAdsTV;
    this.subheadingTV = subheadingTV;
    this.termTV = termTV;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer root cast in bind; MainConstraint and proConstraint are separate nested
    // layouts, not this one.
    return rootView;
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; attach it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lets the inflater compute layout params while attachment stays manual. With
    // attachToParent true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the labeled block is left at the first null. With eighteen
    // checks in this order, if only termTV is missing, sixteen lookups succeed and the seventeenth
    // names termTV. If adBlockIV and termTV are both missing, only adBlockIV, checked fourth, is
    // reported.
    missingId: {
      id = R.id.FeatureHeading;
      // ViewBindings.findChildViewById searches the descendants of rootView, so nesting depth does
      // not matter, but the root itself is never matched.
      TextView FeatureHeading = ViewBindings.findChildViewById(rootView, id);
      if (FeatureHeading == null) {
        break missingId;
      }

      id = R.id.MainConstraint;
      // A nested ConstraintLayout looked up like any other view. It is distinct from the root that
      // getRoot returns.
      ConstraintLayout MainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (MainConstraint == null) {
        break missingId;
      }

      id = R.id.Privacy;
      TextView Privacy = ViewBindings.findChildViewById(rootView, id);
      if (Privacy == null) {
        break missingId;
      }

      id = R.id.adBlockIV;
      ImageView adBlockIV = ViewBindings.findChildViewById(rootView, id);
      if (adBlockIV == null) {
        break missingId;
      }

      id = R.id.cancelAnyTV;
      TextView cancelAnyTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnyTV == null) {
        break missingId;
      }

      id = R.id.convertImageIV;
      ImageView convertImageIV = ViewBindings.findChildViewById(rootView, id);
      if (convertImageIV == null) {
        break missingId;
      }

      id = R.id.convertImageTV;
      TextView convertImageTV = ViewBindings.findChildViewById(rootView, id);
      if (convertImageTV == null) {
        break missingId;
      }

      id = R.id.eSignDocumentIV;
      ImageView eSignDocumentIV = ViewBindings.findChildViewById(rootView, id);
      if (eSignDocumentIV == null) {
        break missingId;
      }

      id = R.id.eSignDocumentTV;
      TextView eSignDocumentTV = ViewBindings.findChildViewById(rootView, id);
      if (eSignDocumentTV == null) {
        break missingId;
      }

      id = R.id.exportIV;
      ImageView exportIV = ViewBindings.findChildViewById(rootView, id);
      if (exportIV == null) {
        break missingId;
      }

      id = R.id.exportTV;
      TextView exportTV = ViewBindings.findChildViewById(rootView, id);
      if (exportTV == null) {
        break missingId;
      }

      id = R.id.headingTV;
      // The generic lookup is cast on assignment, so a view under this id that is not an
      // AppCompatTextView throws ClassCastException rather than taking the missing-id path.
      AppCompatTextView headingTV = ViewBindings.findChildViewById(rootView, id);
      if (headingTV == null) {
        break missingId;
      }

      id = R.id.packageRecyclarView;
      // The RecyclerView is exposed as is; this binding sets no adapter or layout manager on it.
      RecyclerView packageRecyclarView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclarView == null) {
        break missingId;
      }

      id = R.id.proConstraint;
      ConstraintLayout proConstraint = ViewBindings.findChildViewById(rootView, id);
      if (proConstraint == null) {
        break missingId;
      }

      id = R.id.removeAllAdsTV;
      TextView removeAllAdsTV = ViewBindings.findChildViewById(rootView, id);
      if (removeAllAdsTV == null) {
        break missingId;
      }

      id = R.id.subheadingTV;
      AppCompatTextView subheadingTV = ViewBindings.findChildViewById(rootView, id);
      if (subheadingTV == null) {
        break missingId;
      }

      id = R.id.termTV;
      TextView termTV = ViewBindings.findChildViewById(rootView, id);
      if (termTV == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      // This is the last check, so passing it means all eighteen lookups returned views.
      AppCompatButton tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share the type
      // TextView or ImageView, so swapping two would compile yet bind the wrong views to fields.
      // The root cast throws ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new DummyBinding((ConstraintLayout) rootView, FeatureHeading, MainConstraint, Privacy,
          adBlockIV, cancelAnyTV, convertImageIV, convertImageTV, eSignDocumentIV, eSignDocumentTV,
          exportIV, exportTV, headingTV, packageRecyclarView, proConstraint, removeAllAdsTV,
          subheadingTV, termTV, tvContinue);
    }
    // Reached only by a break, so id is the first lookup that failed. getResourceName turns it
    // into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
