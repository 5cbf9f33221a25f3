/*
 * Binds the folder contents screen layout, including an included ad layout that gets its own
 * nested binding. bind resolves eight views by id under the root in a fixed order. For
 * includedAdsLayout it first finds the view, then hands it to
 * NativeAdContentForSmallAdsBinding.bind and stores that nested binding instead of the raw view.
 * Either inflate overload ends in bind, so all creation paths run the same checks.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityFolderContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSavePdf;

  @NonNull
  public final ImageView imgShare;

  /**
   * Holds the nested binding object, not a View. The included layout's root and children are
   * reached through this binding.
   */
  @NonNull
  public final NativeAdContentForSmallAdsBinding includedAdsLayout;

  @NonNull
  public final FrameLayout nativeAdsLayout;

  @NonNull
  public final RecyclerView recyclerFiles;

  @NonNull
  public final TextView txtTitle;

  private ActivityFolderContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imgBack,
      @NonNull ImageView imgSavePdf, @NonNull ImageView imgShare,
      @NonNull NativeAdContentForSmallAdsBinding includedAdsLayout,
      @NonNull FrameLayout nativeAdsLayout, @NonNull RecyclerView recyclerFiles,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imgBack = imgBack;
    this.imgSavePdf = imgSavePdf;
    this.imgShare = imgShare;
    this.includedAdsLayout = includedAdsLayout;
    this.nativeAdsLayout = nativeAdsLayout;
    this.recyclerFiles = recyclerFiles;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned. The parent argument only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_folder_content, parent, false);
    // Attaching is manual, so a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderContentBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id on the first
    // view that was missing.
    missingId: {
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

      id = R.id.imgSavePdf;
      ImageView imgSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (imgSavePdf == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.includedAdsLayout;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper
      // comes from the nested bind on the next step.
      View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAdsLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups and is not inside any try. Any exception from the nested
      // bind therefore leaves this method directly and skips the missing-id message below.
      NativeAdContentForSmallAdsBinding binding_includedAdsLayout = NativeAdContentForSmallAdsBinding.bind(includedAdsLayout);

      id = R.id.nativeAdsLayout;
      FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerFiles;
      RecyclerView recyclerFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiles == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityFolderContentBinding((ConstraintLayout) rootView, headerLayout, imgBack,
          imgSavePdf, imgShare, binding_includedAdsLayout, nativeAdsLayout, recyclerFiles,
          txtTitle);
    }
    // Builds the message from the full resource name of the first missing id, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
