/*
 * Holds typed references to the children of the activity_permission layout, so callers use fields
 * instead of repeated ID lookups. Control runs from either inflate overload to bind: the
 * one-argument inflate delegates to the three-argument one, which inflates the layout and hands
 * the new root to bind. bind looks up ten required children by ID in a fixed order and passes them
 * to the private constructor. It throws at the first ID it cannot resolve, so an instance exists
 * only when every lookup succeeded.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityPermissionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView btnAllowPermission;

    @NonNull
    public final ImageView ivDot1;

    @NonNull
    public final ImageView ivDot2;

    @NonNull
    public final ImageView ivNoPermission;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvNoPermission;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvWrite;

    /**
     * Private, so bind is the only path to an instance and no field can be left unset.
     */
    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
            @NonNull TextView btnAllowPermission, @NonNull ImageView ivDot1,
            @NonNull ImageView ivDot2, @NonNull ImageView ivNoPermission,
            @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvNoPermission,
            @NonNull TextView tvRead, @NonNull TextView tvWrite) {
        this.rootView = rootView;
        this.body = body;
        this.btnAllowPermission = btnAllowPermission;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.ivNoPermission = ivNoPermission;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvNoPermission = tvNoPermission;
        this.tvRead = tvRead;
        this.tvWrite = tvWrite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and gets no layout params from a
        // parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because with true the inflater
        // would return the parent instead of the layout's own root; parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup; after a failed lookup it still holds that ID for the error
        // message below.
        int id;
        // Labelled block acting as one exit for every failed lookup: a null result breaks out past
        // the return and falls through to the throw. Lookups run in field order, so if body exists
        // but btn_allow_permission does not, id ends as R.id.btn_allow_permission and later IDs
        // are never checked.
        missingId: {
            id = R.id.body;
            // findChildViewById searches below rootView rather than rootView itself and yields
            // null when no child has the ID.
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.btn_allow_permission;
            TextView btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnAllowPermission == null) {
                break missingId;
            }

            id = R.id.ivDot1;
            ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot1 == null) {
                break missingId;
            }

            id = R.id.ivDot2;
            ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot2 == null) {
                break missingId;
            }

            id = R.id.iv_no_permission;
            ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (ivNoPermission == null) {
                break missingId;
            }

            id = R.id.tvDesc1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tvDesc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_no_permission;
            TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPermission == null) {
                break missingId;
            }

            id = R.id.tvRead;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tvWrite;
            TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvWrite == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root fails
            // here with a ClassCastException.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, body,
                    btnAllowPermission, ivDot1, ivDot2, ivNoPermission, tvDesc1, tvDesc2,
                    tvNoPermission, tvRead, tvWrite);
        }
        // getResourceName turns the numeric ID into its "package:id/name" form, so a missing
        // tvWrite gives a message ending in id/tvWrite.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
