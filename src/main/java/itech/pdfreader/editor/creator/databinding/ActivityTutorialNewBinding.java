/*
 * Binds the activity_tutorial_new layout: a ViewPager2 slider, three dot indicators in a
 * LinearLayout, next, skip and start controls, and an area for native ads. inflate creates the
 * tree and hands the root to bind. bind resolves each required id in turn and throws naming the
 * first missing one. One id is not stored as a plain view: the included ad layout is wrapped at
 * once in its own binding, NativeAdContentForLargeAdsBinding, and that binding becomes the field.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import itech.pdfreader.editor.creator.R;

public final class ActivityTutorialNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every field, assigned once in the constructor. A field is non-null because bind only
     * constructs after each lookup succeeded.
     */
    @NonNull
    public final ConstraintLayout clButtons;

    /**
     * Typed as the included layout's binding, not as a View. Reach the included root and its
     * children through this object.
     */
    @NonNull
    public final NativeAdContentForLargeAdsBinding includedAdsLayout;

    /**
     * ivDot1 to ivDot3 are three separate ImageViews inside llDots. bind requires all three ids,
     * so a layout with a different number of dots fails to bind.
     */
    @NonNull
    public final ImageView ivDot1;

    @NonNull
    public final ImageView ivDot2;

    @NonNull
    public final ImageView ivDot3;

    @NonNull
    public final LinearLayout llDots;

    /**
     * nativeAdsLayout is a FrameLayout resolved separately from includedAdsLayout. bind checks
     * both ids independently.
     */
    @NonNull
    public final FrameLayout nativeAdsLayout;

    @NonNull
    public final ImageView startBtn;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSkip;

    /**
     * vpSlider is a ViewPager2 from androidx. Any other pager class under this id throws
     * ClassCastException in bind.
     */
    @NonNull
    public final ViewPager2 vpSlider;

    /**
     * Parameter order must match the positional call in bind. The three dot ImageViews, startBtn,
     * and the two TextViews share types, so a swap would compile unnoticed.
     */
    private ActivityTutorialNewBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout clButtons,
            @NonNull final NativeAdContentForLargeAdsBinding includedAdsLayout,
            @NonNull final ImageView ivDot1,
            @NonNull final ImageView ivDot2,
            @NonNull final ImageView ivDot3,
            @NonNull final LinearLayout llDots,
            @NonNull final FrameLayout nativeAdsLayout,
            @NonNull final ImageView startBtn,
            @NonNull final TextView tvNext,
            @NonNull final TextView tvSkip,
            @NonNull final ViewPager2 vpSlider) {
        this.rootView = rootView;
        this.clButtons = clButtons;
        this.includedAdsLayout = includedAdsLayout;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.ivDot3 = ivDot3;
        this.llDots = llDots;
        this.nativeAdsLayout = nativeAdsLayout;
        this.startBtn = startBtn;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.vpSlider = vpSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialNewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialNewBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach is false so inflate returns the layout root for bind, not the parent.
        final View root = inflater.inflate(R.layout.activity_tutorial_new, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialNewBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup, so on a null result the throw below names exactly the
        // view that was not found.
        int id = R.id.clButtons;
        ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
        if (clButtons != null) {
            id = R.id.includedAdsLayout;
            // The include is found as a plain View under the include's id, so its concrete class
            // is not checked at this step.
            View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedAdsLayout != null) {
                // The nested bind runs immediately, before ivDot1 and the later ids are looked up.
                // Its result is kept in a local and later passed to the constructor in place of
                // the raw view.
                NativeAdContentForLargeAdsBinding binding_includedAdsLayout = NativeAdContentForLargeAdsBinding.bind(includedAdsLayout);
                id = R.id.ivDot1;
                ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
                if (ivDot1 != null) {
                    id = R.id.ivDot2;
                    ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
                    if (ivDot2 != null) {
                        id = R.id.ivDot3;
                        ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
                        if (ivDot3 != null) {
                            id = R.id.llDots;
                            LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
                            if (llDots != null) {
                                id = R.id.nativeAdsLayout;
                                FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
                                if (nativeAdsLayout != null) {
                                    id = R.id.startBtn;
                                    ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
                                    if (startBtn != null) {
                                        id = R.id.tvNext;
                                        TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNext != null) {
                                            id = R.id.tvSkip;
                                            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
                                            if (tvSkip != null) {
                                                id = R.id.vpSlider;
                                                ViewPager2 vpSlider = ViewBindings.findChildViewById(rootView, id);
                                                if (vpSlider != null) {
                                                    // Reached only after all eleven lookups and the
                                                    // nested bind have completed. The root must be a
                                                    // ConstraintLayout, or the cast throws
                                                    // ClassCastException.
                                                    return new ActivityTutorialNewBinding((ConstraintLayout) rootView, clButtons,
                                                            binding_includedAdsLayout, ivDot1, ivDot2, ivDot3, llDots, nativeAdsLayout,
                                                            startBtn, tvNext, tvSkip, vpSlider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into a package:type/entry name. For example, a
        // missing slider gives "Missing required view with ID: <package>:id/vpSlider".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
