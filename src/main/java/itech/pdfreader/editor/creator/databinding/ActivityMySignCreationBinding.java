/*
 * Bundles the sign-creation screen's views into one object whose public final fields hold the
 * header, back image, ad containers, pager, tab strip and title. Both inflate methods end in bind,
 * and callers that already have an inflated root can call bind directly. bind looks up every
 * required view under the root in a fixed order. It either returns an instance with every field
 * set, or throws an exception that names the first view it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import itech.pdfreader.editor.creator.R;

public final class ActivityMySignCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the nested binding built over the included ad view, not the raw view, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final NativeAdContentForSmallAdsBinding includedAdsLayout;

  @NonNull
  public final FrameLayout nativeAdsLayout;

  @NonNull
  public final View separationView;

  @NonNull
  public final ViewPager2 signsPager;

  @NonNull
  public final TabLayout signsTabLayout;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, so every instance comes from a root whose required children were all
   * found.
   */
  private ActivityMySignCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imgBack,
      @NonNull NativeAdContentForSmallAdsBinding includedAdsLayout,
      @NonNull FrameLayout nativeAdsLayout, @NonNull View separationView,
      @NonNull ViewPager2 signsPager, @NonNull TabLayout signsTabLayout,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imgBack = imgBack;
    this.includedAdsLayout = includedAdsLayout;
    this.nativeAdsLayout = nativeAdsLayout;
    this.separationView = separationView;
    this.signsPager = signsPager;
    this.signsTabLayout = signsTabLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySignCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySignCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and bind always
    // receives the layout's own root rather than the parent. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_my_sign_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySignCreationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when the root is not a ViewGroup. In that case the header is reported missing.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.includedAdsLayout;
      View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAdsLayout == null) {
        break missingId;
      }
      // Wraps the found include view in that layout's own binding, so it is resolved only after
      // the include itself was found.
      NativeAdContentForSmallAdsBinding binding_includedAdsLayout = NativeAdContentForSmallAdsBinding.bind(includedAdsLayout);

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

      id = R.id.signsPager;
      ViewPager2 signsPager = ViewBindings.findChildViewById(rootView, id);
      if (signsPager == null) {
        break missingId;
      }

      id = R.id.signsTabLayout;
      TabLayout signsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (signsTabLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is another class throws
      // ClassCastException here.
      return new ActivityMySignCreationBinding((ConstraintLayout) rootView, headerLayout, imgBack,
          binding_includedAdsLayout, nativeAdsLayout, separationView, signsPager, signsTabLayout,
          txtTitle);
    }
    // Reached only through a break, when id still holds the failing lookup's value. For example,
    // with imgBack absent, id is R.id.imgBack and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
