/*
 * Binds the merge screen layout to typed fields: nine child views plus the root. bind looks the
 * views up in a fixed order and wraps the included ad layout in NativeAdContentForSmallAdsBinding.
 * It then either builds the instance or throws a NullPointerException naming the first id it could
 * not find. Both inflate overloads end in bind, so a binding exists only when every view is
 * present.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityMergePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.action_bar, so layouts and error messages use a different name than this
   * field.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView btnMerge;

  @NonNull
  public final RecyclerView filesRV;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final NativeAdContentForSmallAdsBinding includedAdsLayout;

  @NonNull
  public final FrameLayout nativeAdsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ActivityMergePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView btnMerge, @NonNull RecyclerView filesRV,
      @NonNull AppCompatImageView imgBack, @NonNull NativeAdContentForSmallAdsBinding includedAdsLayout,
      @NonNull FrameLayout nativeAdsLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPlaceHolder, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnMerge = btnMerge;
    this.filesRV = filesRV;
    this.imgBack = imgBack;
    this.includedAdsLayout = includedAdsLayout;
    this.nativeAdsLayout = nativeAdsLayout;
    this.progressBar = progressBar;
    this.tvPlaceHolder = tvPlaceHolder;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned. The parent argument only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_merge_pdf, parent, false);
    // Attaching is manual, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergePdfBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the first view that was missing. For
    // example, if filesRV and progressBar were both absent, only filesRV would be reported.
    missingId: {
      // The resource id is action_bar while the field is actionBar, so a missing view here is
      // reported by the name action_bar.
      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnMerge;
      TextView btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.filesRV;
      RecyclerView filesRV = ViewBindings.findChildViewById(rootView, id);
      if (filesRV == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.includedAdsLayout;
      View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAdsLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and any exception from the nested bind propagates out
      // of this method without reaching the missing-id message.
      NativeAdContentForSmallAdsBinding binding_includedAdsLayout = NativeAdContentForSmallAdsBinding.bind(includedAdsLayout);

      id = R.id.nativeAdsLayout;
      FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsLayout == null) {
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

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityMergePdfBinding((ConstraintLayout) rootView, actionBar, btnMerge, filesRV,
          imgBack, binding_includedAdsLayout, nativeAdsLayout, progressBar, tvPlaceHolder, txtTitle);
    }
    // getResourceName gives the full package:id/entry form; this is how action_bar, not actionBar,
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
