/*
 * Binds the item_add_page layout to typed references: a ConstraintLayout root holding an ImageView
 * imgAddPage and a TextView txtTitle. Callers use inflate, which builds the view tree and hands it
 * to bind, or they call bind directly on a view inflated elsewhere. bind resolves each child by ID
 * once, so later code reads the fields without further lookups.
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

public final class ItemAddPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAddPage;

    @NonNull
    public final TextView txtTitle;

    private ItemAddPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAddPage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgAddPage = imgAddPage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step because inflating with attach set to true would
        // return the parent, not the item's own root, and bind needs the root. When attachToParent
        // is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_add_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPageBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imgAddPage;
            ImageView imgAddPage = ViewBindings.findChildViewById(rootView, id);
            if (imgAddPage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // ConstraintLayout.
            return new ItemAddPageBinding((ConstraintLayout) rootView, imgAddPage, txtTitle);
        }
        // Reached only through a break, so id is the last ID tried. For example, if imgAddPage is
        // found but txtTitle is not, id is still R.id.txtTitle and the message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
