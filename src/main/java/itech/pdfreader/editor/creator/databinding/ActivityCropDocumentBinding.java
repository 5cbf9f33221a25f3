/*
 * Gives the crop-document screen typed access to its views. inflate builds the tree from
 * R.layout.activity_crop_document and passes the root to bind, which resolves nineteen required
 * views by id and hands them to the private constructor. The layout ids are snake case while the
 * fields are camel case, so bind is where each id is paired with its field. No nested bindings are
 * built; every field is a plain view, non-null and fixed once set. The first view not found stops
 * bind with an exception naming its id.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import itech.pdfreader.editor.creator.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCropDocumentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLayout;

  @NonNull
  public final FrameLayout bannerIncluded;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivColor;

  @NonNull
  public final ImageView ivCroped;

  @NonNull
  public final ImageView ivFullCrop;

  @NonNull
  public final MaterialButton ivNextButton;

  @NonNull
  public final TextView ivOcvBlack;

  @NonNull
  public final TextView ivOriginal;

  /**
   * Typed as the cropping library's CropImageView, so the layout must use that class here for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final CropImageView ivPreviewCrop;

  @NonNull
  public final Button ivRetake;

  @NonNull
  public final Button ivRotateDoc;

  @NonNull
  public final TextView ivSharpBlack;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyFilterBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final View separationView;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Several parameters share a type, such as the four TextViews ivColor, ivOcvBlack, ivOriginal
   * and ivSharpBlack, or the two Buttons. A swap in the call from bind would therefore still
   * compile, so keep the argument order matched to this list.
   */
  private ActivityCropDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLayout, @NonNull FrameLayout bannerIncluded,
      @NonNull ImageView ivBack, @NonNull TextView ivColor, @NonNull ImageView ivCroped,
      @NonNull ImageView ivFullCrop, @NonNull MaterialButton ivNextButton,
      @NonNull TextView ivOcvBlack, @NonNull TextView ivOriginal,
      @NonNull CropImageView ivPreviewCrop, @NonNull Button ivRetake, @NonNull Button ivRotateDoc,
      @NonNull TextView ivSharpBlack, @NonNull RelativeLayout llTop,
      @NonNull LinearLayout lyBottom, @NonNull LinearLayout lyFilterBottom,
      @NonNull RelativeLayout rlContent, @NonNull View separationView,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.bannerIncluded = bannerIncluded;
    this.ivBack = ivBack;
    this.ivColor = ivColor;
    this.ivCroped = ivCroped;
    this.ivFullCrop = ivFullCrop;
    this.ivNextButton = ivNextButton;
    this.ivOcvBlack = ivOcvBlack;
    this.ivOriginal = ivOriginal;
    this.ivPreviewCrop = ivPreviewCrop;
    this.ivRetake = ivRetake;
    this.ivRotateDoc = ivRotateDoc;
    this.ivSharpBlack = ivSharpBlack;
    this.llTop = llTop;
    this.lyBottom = lyBottom;
    this.lyFilterBottom = lyFilterBottom;
    this.rlContent = rlContent;
    this.separationView = separationView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the result is the layout root, not parent. parent only
    // supplies layout parameters. The root is added to it below when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, since lookups search beneath it and never match rootView
   * itself. Lookups follow the order of the declarations, so if ivBack and topBar are both missing
   * the exception names iv_back.
   */
  @NonNull
  public static ActivityCropDocumentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.animLayout;
      LottieAnimationView animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.bannerIncluded;
      FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bannerIncluded == null) {
        break missingId;
      }

      // Ids here keep the layout's spelling, so iv_back fills ivBack. Renaming an id in the layout
      // means changing this constant, not the field.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_color;
      TextView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_croped;
      ImageView ivCroped = ViewBindings.findChildViewById(rootView, id);
      if (ivCroped == null) {
        break missingId;
      }

      id = R.id.iv_full_crop;
      ImageView ivFullCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivFullCrop == null) {
        break missingId;
      }

      id = R.id.iv_next_button;
      // The lookup casts to MaterialButton. A view with this id but another class throws
      // ClassCastException, not the missing-view exception.
      MaterialButton ivNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ivNextButton == null) {
        break missingId;
      }

      id = R.id.iv_ocv_black;
      TextView ivOcvBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivOcvBlack == null) {
        break missingId;
      }

      id = R.id.iv_original;
      TextView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_preview_crop;
      CropImageView ivPreviewCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCrop == null) {
        break missingId;
      }

      id = R.id.iv_retake;
      Button ivRetake = ViewBindings.findChildViewById(rootView, id);
      if (ivRetake == null) {
        break missingId;
      }

      // This id mixes cases, unlike the others, and must match the layout exactly. It still fills
      // the camel-case field ivRotateDoc.
      id = R.id.iv_Rotate_Doc;
      Button ivRotateDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateDoc == null) {
        break missingId;
      }

      id = R.id.iv_sharp_black;
      TextView ivSharpBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivSharpBlack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_filter_bottom;
      LinearLayout lyFilterBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyFilterBottom == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view.
      return new ActivityCropDocumentBinding((ConstraintLayout) rootView, animLayout, bannerIncluded,
          ivBack, ivColor, ivCroped, ivFullCrop, ivNextButton, ivOcvBlack, ivOriginal,
          ivPreviewCrop, ivRetake, ivRotateDoc, ivSharpBlack, llTop, lyBottom, lyFilterBottom,
          rlContent, separationView, topBar);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows the layout
    // spelling, such as iv_full_crop, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
