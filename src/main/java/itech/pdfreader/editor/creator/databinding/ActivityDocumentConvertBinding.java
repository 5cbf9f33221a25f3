/*
 * Gives the document-convert screen typed access to its views. inflate builds the tree from
 * R.layout.activity_document_convert and passes the root to bind. bind looks up twelve views by id
 * and builds two nested bindings, one for the included ad layout and one for the included toolbar.
 * All of them go to the private constructor, so every field is non-null and fixed once set. The
 * first missing view stops bind with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import itech.pdfreader.editor.creator.R;

public final class ActivityDocumentConvertBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final ConstraintLayout clSelectLayout;

  @NonNull
  public final MaterialCardView cvResultLayout;

  @NonNull
  public final MaterialCardView cvSelectWord;

  /**
   * Nested binding for the included ad layout; its inner views are reached through this object,
   * not as fields here.
   */
  @NonNull
  public final NativeAdContentForSmallAdsBinding includedAdsLayout;

  @NonNull
  public final ImageView ivSelectFile;

  @NonNull
  public final ImageView ivSelectedFile;

  @NonNull
  public final FrameLayout nativeAdsLayout;

  @NonNull
  public final View separationView;

  /**
   * Nested binding for the included toolbar, built from the view found under toolbarIncluded.
   */
  @NonNull
  public final Toolbar3LayoutBinding toolbarIncluded;

  @NonNull
  public final TextView tvSelectFile;

  @NonNull
  public final TextView tvSelectedFileName;

  private ActivityDocumentConvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConvert, @NonNull ConstraintLayout clSelectLayout,
      @NonNull MaterialCardView cvResultLayout, @NonNull MaterialCardView cvSelectWord,
      @NonNull NativeAdContentForSmallAdsBinding includedAdsLayout,
      @NonNull ImageView ivSelectFile, @NonNull ImageView ivSelectedFile,
      @NonNull FrameLayout nativeAdsLayout, @NonNull View separationView,
      @NonNull Toolbar3LayoutBinding toolbarIncluded, @NonNull TextView tvSelectFile,
      @NonNull TextView tvSelectedFileName) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.clSelectLayout = clSelectLayout;
    this.cvResultLayout = cvResultLayout;
    this.cvSelectWord = cvSelectWord;
    this.includedAdsLayout = includedAdsLayout;
    this.ivSelectFile = ivSelectFile;
    this.ivSelectedFile = ivSelectedFile;
    this.nativeAdsLayout = nativeAdsLayout;
    this.separationView = separationView;
    this.toolbarIncluded = toolbarIncluded;
    this.tvSelectFile = tvSelectFile;
    this.tvSelectedFileName = tvSelectedFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout root rather than parent. When
    // attachToParent is true, parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_document_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because lookups search beneath it. The order matters
   * for errors: the ad include's nested bind runs before the later lookups. If that bind throws,
   * its exception surfaces even when, say, tvSelectFile is also missing.
   */
  @NonNull
  public static ActivityDocumentConvertBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnConvert;
      TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.clSelectLayout;
      ConstraintLayout clSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLayout == null) {
        break missingId;
      }

      id = R.id.cvResultLayout;
      MaterialCardView cvResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvResultLayout == null) {
        break missingId;
      }

      id = R.id.cvSelectWord;
      MaterialCardView cvSelectWord = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectWord == null) {
        break missingId;
      }

      id = R.id.includedAdsLayout;
      View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAdsLayout == null) {
        break missingId;
      }
      // Whatever the nested bind throws passes straight out and skips the missing-id message at
      // the end.
      NativeAdContentForSmallAdsBinding binding_includedAdsLayout = NativeAdContentForSmallAdsBinding.bind(includedAdsLayout);

      id = R.id.ivSelectFile;
      ImageView ivSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFile == null) {
        break missingId;
      }

      id = R.id.ivSelectedFile;
      ImageView ivSelectedFile = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFile == null) {
        break missingId;
      }

      id = R.id.nativeAdsLayout;
      FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsLayout == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.toolbarIncluded;
      View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncluded == null) {
        break missingId;
      }
      // The same holds for the toolbar: a failure in this bind propagates as is, after every
      // earlier lookup has already succeeded.
      Toolbar3LayoutBinding binding_toolbarIncluded = Toolbar3LayoutBinding.bind(toolbarIncluded);

      id = R.id.tvSelectFile;
      TextView tvSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFile == null) {
        break missingId;
      }

      id = R.id.tvSelectedFileName;
      TextView tvSelectedFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFileName == null) {
        break missingId;
      }

      // Passes the nested bindings, not the found include views, to the constructor. Reached only
      // after all twelve lookups succeed.
      return new ActivityDocumentConvertBinding((ConstraintLayout) rootView, btnConvert,
          clSelectLayout, cvResultLayout, cvSelectWord, binding_includedAdsLayout, ivSelectFile,
          ivSelectedFile, nativeAdsLayout, separationView, binding_toolbarIncluded, tvSelectFile,
          tvSelectedFileName);
    }
    // getResourceName gives the id's package:type/entry name. For example, a missing
    // tvSelectedFileName yields a message ending in id/tvSelectedFileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
