/*
 * Holds typed references to the item_layout_merge row: a ConstraintLayout root with two TextViews,
 * fileNameTV and fileDetailTV, and two ImageViews, fileIcon and options. Both inflate overloads
 * end in bind, which looks up all four children by ID in a fixed order and fails fast on the first
 * one that is absent, so a returned binding never carries a null field. The one-argument inflate
 * returns a detached root that the caller must add to a parent itself.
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

public final class ItemLayoutMergeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fileDetailTV;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileNameTV;

    @NonNull
    public final ImageView options;

    private ItemLayoutMergeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fileDetailTV, @NonNull ImageView fileIcon,
            @NonNull TextView fileNameTV, @NonNull ImageView options) {
        this.rootView = rootView;
        this.fileDetailTV = fileDetailTV;
        this.fileIcon = fileIcon;
        this.fileNameTV = fileNameTV;
        this.options = options;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutMergeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is hard-wired to false so the inflater returns the row's own root rather than the
        // parent. Attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutMergeBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Lookups run in the order fileDetailTV, fileIcon, fileNameTV, options. id is updated
        // before each one, so a break leaves it naming the view that failed.
        missingId: {
            id = R.id.fileDetailTV;
            TextView fileDetailTV = ViewBindings.findChildViewById(rootView, id);
            if (fileDetailTV == null) {
                break missingId;
            }

            id = R.id.fileIcon;
            ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.fileNameTV;
            TextView fileNameTV = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTV == null) {
                break missingId;
            }

            id = R.id.options;
            ImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            return new ItemLayoutMergeBinding((ConstraintLayout) rootView, fileDetailTV, fileIcon,
                    fileNameTV, options);
        }
        // Example: if fileDetailTV and fileIcon exist but fileNameTV does not, id equals
        // R.id.fileNameTV here, options is never searched, and the exception text ends with
        // fileNameTV's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
