/*
 * Binds the activity_app_languages layout, which holds a toolbar, a title, an image, a
 * RecyclerView and a native-ad frame with an included ad layout. bind resolves five views by ID
 * plus one included layout. It wraps the include in a NativeAdContentForSmallAdsBinding before the
 * remaining lookups run. The constructor then only stores the results, and either inflate overload
 * ends in bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityAppLanguagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the nested binding, not a View, so the include's own views are reached through it.
     * It is built from the view found under the includedAdsLayout ID.
     */
    @NonNull
    public final NativeAdContentForSmallAdsBinding includedAdsLayout;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final Toolbar mainToolbar;

    @NonNull
    public final FrameLayout nativeAdsLayout;

    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final TextView tvTitle;

    private ActivityAppLanguagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull NativeAdContentForSmallAdsBinding includedAdsLayout,
            @NonNull ImageView ivSet, @NonNull Toolbar mainToolbar,
            @NonNull FrameLayout nativeAdsLayout, @NonNull RecyclerView rvLanguages,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.includedAdsLayout = includedAdsLayout;
        this.ivSet = ivSet;
        this.mainToolbar = mainToolbar;
        this.nativeAdsLayout = nativeAdsLayout;
        this.rvLanguages = rvLanguages;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppLanguagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for LayoutParams. Attaching is left to addView below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_app_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppLanguagesBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.includedAdsLayout;
            // The include is first looked up as a plain View, because only its presence is checked
            // here. Its typed contents come from the nested bind on the next line.
            View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedAdsLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include is found, before ivSet is
            // checked. It runs against the include's subtree, not the whole layout.
            NativeAdContentForSmallAdsBinding binding_includedAdsLayout = NativeAdContentForSmallAdsBinding.bind(includedAdsLayout);

            id = R.id.ivSet;
            ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.mainToolbar;
            Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }

            id = R.id.nativeAdsLayout;
            FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdsLayout == null) {
                break missingId;
            }

            id = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups passed. The stored value is the nested binding,
            // not the raw include view.
            return new ActivityAppLanguagesBinding((ConstraintLayout) rootView,
                    binding_includedAdsLayout, ivSet, mainToolbar, nativeAdsLayout, rvLanguages,
                    tvTitle);
        }
        // Example: with mainToolbar absent, the includedAdsLayout and ivSet checks pass and id
        // holds R.id.mainToolbar, so the message ends in ":id/mainToolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
