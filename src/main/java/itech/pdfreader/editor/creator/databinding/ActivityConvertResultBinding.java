/*
 * Gives the convert-result screen typed access to its views. inflate builds the tree from
 * R.layout.activity_convert_result and hands its root to bind. bind looks up every required view
 * by id, wraps the included ad layout in its own nested binding, and passes everything to the
 * private constructor. Instances come only from bind, so every field is non-null and fixed once
 * set. A missing view ends bind with an exception naming it, rather than returning a partly filled
 * object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityConvertResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts its argument to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHome;

  /**
   * Holds a nested binding for the included ad layout rather than the included view itself, so
   * that layout's views are reached through this field.
   */
  @NonNull
  public final NativeAdContentForSmallAdsBinding includedAdsLayout;

  @NonNull
  public final ImageView ivFileConverted;

  @NonNull
  public final FrameLayout nativeAdsLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvShare;

  private ActivityConvertResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgHome,
      @NonNull NativeAdContentForSmallAdsBinding includedAdsLayout,
      @NonNull ImageView ivFileConverted, @NonNull FrameLayout nativeAdsLayout,
      @NonNull TextView tvFileName, @NonNull TextView tvFilePath, @NonNull TextView tvLabel,
      @NonNull TextView tvOpen, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.headerLayout = headerLayout;
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.includedAdsLayout = includedAdsLayout;
    this.ivFileConverted = ivFileConverted;
    this.nativeAdsLayout = nativeAdsLayout;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvLabel = tvLabel;
    this.tvOpen = tvOpen;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityConvertResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than parent. parent only supplies layout parameters, and the root is added to it by
    // hand below when asked.
    View root = inflater.inflate(R.layout.activity_convert_result, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because ViewBindings.findChildViewById searches
   * beneath rootView and never matches rootView itself. Lookups run in a fixed order, so when
   * imgHome and tvShare are both absent the exception names imgHome only.
   */
  @NonNull
  public static ActivityConvertResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clContent;
      // The found view is cast to the type of the local it is assigned to. A view with this id but
      // another class therefore throws ClassCastException rather than being reported missing.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHome;
      AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.includedAdsLayout;
      View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAdsLayout == null) {
        break missingId;
      }
      // Binds the views inside the include. Any exception that bind throws passes straight out,
      // bypassing the missing-id message at the end.
      NativeAdContentForSmallAdsBinding binding_includedAdsLayout = NativeAdContentForSmallAdsBinding.bind(includedAdsLayout);

      id = R.id.ivFileConverted;
      ImageView ivFileConverted = ViewBindings.findChildViewById(rootView, id);
      if (ivFileConverted == null) {
        break missingId;
      }

      id = R.id.nativeAdsLayout;
      FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsLayout == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityConvertResultBinding((ConstraintLayout) rootView, clContent, headerLayout,
          imgBack, imgHome, binding_includedAdsLayout, ivFileConverted, nativeAdsLayout, tvFileName,
          tvFilePath, tvLabel, tvOpen, tvShare);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows the
    // layout id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
