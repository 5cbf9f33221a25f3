/*
 * Binds the activity_start layout: an icon, a progress bar, a start button and its RelativeLayout
 * container, and three text views. inflate creates the tree and delegates to bind. bind resolves
 * seven required views by id, one after another, and throws for the first one it cannot find. A
 * successful bind returns an instance whose public fields are all non-null and stay fixed for its
 * lifetime.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Several ids here are snake_case while the fields are camelCase, for example iv_splash_icon
     * for ivSplashIcon and tv_heading1 for tvHeading1. Search the layout by the id used in bind,
     * not by the field name.
     */
    @NonNull
    public final ImageView ivSplashIcon;

    @NonNull
    public final ProgressBar splashProgress;

    /**
     * startBtn is an ImageView and startNowBtnLayout is a RelativeLayout. findChildViewById casts
     * to whatever type the assignment asks for, so a view of a different class under that id
     * throws ClassCastException inside bind.
     */
    @NonNull
    public final ImageView startBtn;

    @NonNull
    public final RelativeLayout startNowBtnLayout;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHeading1;

    @NonNull
    public final TextView tvHeading2;

    /**
     * Parameter order must match the positional call in bind. Four ImageView/TextView pairs share
     * types, so swapping two arguments would compile but misassign fields.
     */
    private ActivityStartBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView ivSplashIcon,
            @NonNull final ProgressBar splashProgress,
            @NonNull final ImageView startBtn,
            @NonNull final RelativeLayout startNowBtnLayout,
            @NonNull final TextView tvDescription,
            @NonNull final TextView tvHeading1,
            @NonNull final TextView tvHeading2) {
        this.rootView = rootView;
        this.ivSplashIcon = ivSplashIcon;
        this.splashProgress = splashProgress;
        this.startBtn = startBtn;
        this.startNowBtnLayout = startNowBtnLayout;
        this.tvDescription = tvDescription;
        this.tvHeading1 = tvHeading1;
        this.tvHeading2 = tvHeading2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attachment. The
        // returned root has no layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // False is passed so inflate returns the layout's own root, which bind expects. parent is
        // used only to resolve layout params.
        final View root = inflater.inflate(R.layout.activity_start, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull final View rootView) {
        // Lookups run in the order of the nested ifs, and id is overwritten before each one. When
        // both tv_heading1 and tv_description are absent, the error names tv_description, because
        // it is tried first.
        int id = R.id.iv_splash_icon;
        ImageView ivSplashIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivSplashIcon != null) {
            id = R.id.splashProgress;
            ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
            if (splashProgress != null) {
                id = R.id.startBtn;
                ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
                if (startBtn != null) {
                    id = R.id.startNowBtnLayout;
                    RelativeLayout startNowBtnLayout = ViewBindings.findChildViewById(rootView, id);
                    if (startNowBtnLayout != null) {
                        id = R.id.tv_description;
                        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                        if (tvDescription != null) {
                            id = R.id.tv_heading1;
                            TextView tvHeading1 = ViewBindings.findChildViewById(rootView, id);
                            if (tvHeading1 != null) {
                                id = R.id.tv_heading2;
                                TextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
                                if (tvHeading2 != null) {
                                    // Only reached when all seven lookups succeeded. The root must
                                    // itself be a ConstraintLayout, or this cast throws.
                                    return new ActivityStartBinding((ConstraintLayout) rootView, ivSplashIcon, splashProgress,
                                            startBtn, startNowBtnLayout, tvDescription, tvHeading1, tvHeading2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the id of the first failed lookup, so the message points at
        // exactly one view even if several are missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
