/*
 * Gives typed access to the views of the activity_sign_creation_success layout, so callers never
 * look them up by id themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up eight required descendants by id in a fixed order and creates the holder
 * only when every one is found. If one is missing, it throws and names the first absent id. The
 * constructor is private, so bind is the only way to get an instance, and every public field of an
 * instance is non-null.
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

public final class ActivitySignCreationSuccessBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout of the inflated layout. It stays private and is handed out only
     * through getRoot, while the children below are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.bannerIncluded among the root's descendants, as every public field here is.
     * bind refuses to build a holder without it.
     */
    @NonNull
    public final FrameLayout bannerIncluded;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * imgBack and imgHome are AppCompatImageView, not plain ImageView. A view of another class
     * under those ids would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgHome;

    @NonNull
    public final ImageView ivResultImage;

    @NonNull
    public final View separationView;

    @NonNull
    public final TextView tvResultLabel;

    @NonNull
    public final TextView tvTitle;

    private ActivitySignCreationSuccessBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout bannerIncluded,
            @NonNull final ConstraintLayout headerLayout,
            @NonNull final AppCompatImageView imgBack,
            @NonNull final AppCompatImageView imgHome,
            @NonNull final ImageView ivResultImage,
            @NonNull final View separationView,
            @NonNull final TextView tvResultLabel,
            @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.bannerIncluded = bannerIncluded;
        this.headerLayout = headerLayout;
        this.imgBack = imgBack;
        this.imgHome = imgHome;
        this.ivResultImage = ivResultImage;
        this.separationView = separationView;
        this.tvResultLabel = tvResultLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Pass this view to the activity's setContentView. Every public field is a descendant of
        // it.
        return rootView;
    }

    @NonNull
    public static ActivitySignCreationSuccessBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignCreationSuccessBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The attach flag passed to LayoutInflater is false on purpose. With true, inflate would
        // return the parent, not the layout root, and bind needs the layout root. Passing parent
        // still lets the root's layout_ attributes resolve against it.
        final View root = inflater.inflate(R.layout.activity_sign_creation_success, parent, false);
        // Attaching happens by hand after inflation. attachToParent true with a null parent throws
        // NullPointerException at addView, so the flag needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignCreationSuccessBinding bind(@NonNull final View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null, every
        // nested if is skipped, and id still names that first missing view. Later ids are never
        // tried.
        int id = R.id.bannerIncluded;
        FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
        if (bannerIncluded != null) {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = R.id.imgBack;
                AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                if (imgBack != null) {
                    id = R.id.imgHome;
                    AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
                    if (imgHome != null) {
                        id = R.id.ivResultImage;
                        ImageView ivResultImage = ViewBindings.findChildViewById(rootView, id);
                        if (ivResultImage != null) {
                            id = R.id.separationView;
                            View separationView = ViewBindings.findChildViewById(rootView, id);
                            if (separationView != null) {
                                id = R.id.tvResultLabel;
                                TextView tvResultLabel = ViewBindings.findChildViewById(rootView, id);
                                if (tvResultLabel != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Reached only when all eight children exist. The cast
                                        // assumes the layout root is a ConstraintLayout; any other
                                        // root type throws ClassCastException here.
                                        return new ActivitySignCreationSuccessBinding((ConstraintLayout) rootView, bannerIncluded, headerLayout,
                                                imgBack, imgHome, ivResultImage, separationView, tvResultLabel, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form. For example, a missing header yields
        // "Missing required view with ID: <package>:id/headerLayout".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
