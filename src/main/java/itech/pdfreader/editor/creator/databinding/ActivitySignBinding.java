/*
 * Binds the activity_sign layout: a banner FrameLayout, a header ConstraintLayout, a back
 * ImageView, a separator and four TextViews. inflate creates the view tree and passes its root to
 * bind. bind resolves the eight children in a fixed order and hands them to the private
 * constructor. It throws a NullPointerException naming the first child it cannot find, so callers
 * get either a complete binding or an exception.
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

import itech.pdfreader.editor.creator.R;

public final class ActivitySignBinding implements ViewBinding {
    /**
     * The inflated root, exposed through getRoot with its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerIncluded;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final View separationView;

    @NonNull
    public final TextView tvCreateESign;

    @NonNull
    public final TextView tvCreateSeal;

    @NonNull
    public final TextView tvMyCreation;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so every instance comes from bind with all eight children present.
     */
    private ActivitySignBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerIncluded, @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView imgBack, @NonNull View separationView,
            @NonNull TextView tvCreateESign, @NonNull TextView tvCreateSeal,
            @NonNull TextView tvMyCreation, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.bannerIncluded = bannerIncluded;
        this.headerLayout = headerLayout;
        this.imgBack = imgBack;
        this.separationView = separationView;
        this.tvCreateESign = tvCreateESign;
        this.tvCreateSeal = tvCreateSeal;
        this.tvMyCreation = tvMyCreation;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent: nothing is attached and the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; attaching is handled
        // just below.
        View root = inflater.inflate(R.layout.activity_sign, parent, false);
        // attachToParent true needs a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignBinding bind(@NonNull View rootView) {
        int id;
        // Single failure exit: a null lookup jumps past the return to the throw with id holding
        // that view's ID. If headerLayout is missing, the message names headerLayout and the six
        // later lookups never run.
        missingId: {
            id = R.id.bannerIncluded;
            FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
            if (bannerIncluded == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.separationView;
            View separationView = ViewBindings.findChildViewById(rootView, id);
            if (separationView == null) {
                break missingId;
            }

            id = R.id.tvCreateESign;
            // Resolved among rootView's descendants; the lookup returns null instead of throwing
            // when nothing matches.
            TextView tvCreateESign = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateESign == null) {
                break missingId;
            }

            id = R.id.tvCreateSeal;
            TextView tvCreateSeal = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateSeal == null) {
                break missingId;
            }

            id = R.id.tvMyCreation;
            TextView tvMyCreation = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCreation == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Casting rootView requires the layout's top element to be a ConstraintLayout.
            return new ActivitySignBinding((ConstraintLayout) rootView, bannerIncluded, headerLayout,
                    imgBack, separationView, tvCreateESign, tvCreateSeal, tvMyCreation, txtTitle);
        }
        // Maps the failing ID to its "package:id/name" string, e.g. one ending in id/tvCreateSeal,
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
