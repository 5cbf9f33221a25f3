/*
 * Resolves the splash layout's views into fields in one pass. inflate creates the layout detached,
 * adds it to a parent only if asked, and passes it to bind. bind fetches each child in a set order
 * and builds the binding only when all are present. The included ad layout is handed on to
 * NativeAdContentForLargeAdsBinding.bind, so its inner views are resolved by that class rather
 * than here.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import itech.pdfreader.editor.creator.R;

/**
 * Binding for apero_style_splash, the splash screen: the progress animation, the native ad slot
 * (includedAdsLayout is bound as its own binding) and the start button.
 */
public final class AperoStyleSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdContentForLargeAdsBinding includedAdsLayout;

  @NonNull
  public final TextView letsStart;

  @NonNull
  public final FrameLayout nativeAdsLayout;

  @NonNull
  public final LottieAnimationView splashProgress;

  private AperoStyleSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdContentForLargeAdsBinding includedAdsLayout, @NonNull TextView letsStart,
      @NonNull FrameLayout nativeAdsLayout, @NonNull LottieAnimationView splashProgress) {
    this.rootView = rootView;
    this.includedAdsLayout = includedAdsLayout;
    this.letsStart = letsStart;
    this.nativeAdsLayout = nativeAdsLayout;
    this.splashProgress = splashProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AperoStyleSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AperoStyleSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that its own root is what comes back.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.apero_style_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AperoStyleSplashBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // Any break leaves the block with id set to the view that was not found, skipping the return.
    missingId: {
      id = R.id.includedAdsLayout;
      View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAdsLayout == null) {
        break missingId;
      }
      // This is only reached once the include's root has been found, and the nested binding is
      // built before the remaining lookups.
      NativeAdContentForLargeAdsBinding binding_includedAdsLayout = NativeAdContentForLargeAdsBinding.bind(includedAdsLayout);

      id = R.id.letsStart;
      TextView letsStart = ViewBindings.findChildViewById(rootView, id);
      if (letsStart == null) {
        break missingId;
      }

      id = R.id.nativeAdsLayout;
      FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsLayout == null) {
        break missingId;
      }

      id = R.id.splashProgress;
      LottieAnimationView splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AperoStyleSplashBinding((ConstraintLayout) rootView, binding_includedAdsLayout,
          letsStart, nativeAdsLayout, splashProgress);
    }
    // The resource name makes the exception message say which id is absent, for example one ending
    // in id/letsStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
