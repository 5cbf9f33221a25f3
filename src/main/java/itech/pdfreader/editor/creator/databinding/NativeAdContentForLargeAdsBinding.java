/*
 * Binds native_ad_content_for_large_ads: a ConstraintLayout root holding a ConstraintLayout
 * adContainer, a FrameLayout adsFrame and a ShimmerFrameLayout shimmerFrame from the Facebook
 * Shimmer library. inflate builds the layout and bind looks up the three children by ID in that
 * order, failing at the first one absent. The class matches NativeAdContentForSmallAdsBinding
 * field for field and differs only in the layout it inflates.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import itech.pdfreader.editor.creator.R;

public final class NativeAdContentForLargeAdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout adContainer;

    @NonNull
    public final FrameLayout adsFrame;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    private NativeAdContentForLargeAdsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adContainer, @NonNull FrameLayout adsFrame,
            @NonNull ShimmerFrameLayout shimmerFrame) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adsFrame = adsFrame;
        this.shimmerFrame = shimmerFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdContentForLargeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdContentForLargeAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns this layout's own root for bind to check. When attachToParent
        // is true, addView requires a non-null parent.
        View root = inflater.inflate(R.layout.native_ad_content_for_large_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdContentForLargeAdsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.adContainer;
            // adContainer is a second ConstraintLayout, found by ID and separate from the root.
            // The root cast below and this lookup therefore check different views.
            ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adsFrame;
            FrameLayout adsFrame = ViewBindings.findChildViewById(rootView, id);
            if (adsFrame == null) {
                break missingId;
            }

            id = R.id.shimmerFrame;
            // The view under shimmerFrame must be a ShimmerFrameLayout or subclass. Another class
            // there fails this assignment with ClassCastException instead of reaching the
            // missing-view throw.
            ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame == null) {
                break missingId;
            }

            return new NativeAdContentForLargeAdsBinding((ConstraintLayout) rootView, adContainer,
                    adsFrame, shimmerFrame);
        }
        // id names the first of adContainer, adsFrame and shimmerFrame that was not found. For
        // example, with adContainer present and adsFrame absent, the message names adsFrame.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
