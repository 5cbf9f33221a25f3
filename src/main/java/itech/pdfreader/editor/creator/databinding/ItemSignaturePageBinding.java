/*
 * Exposes the views of the item_signature_page layout: an ImageView imgBitmap, an
 * AppCompatImageView imgClose and a TextView txtPage inside a ConstraintLayout root. inflate
 * builds the tree from the layout and passes it to bind. bind finds each child by ID and stops at
 * the first missing one with a NullPointerException naming it. Otherwise it wraps all four views
 * in a new instance whose fields stay fixed for its lifetime.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ItemSignaturePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBitmap;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final TextView txtPage;

    private ItemSignaturePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBitmap,
            @NonNull AppCompatImageView imgClose, @NonNull TextView txtPage) {
        this.rootView = rootView;
        this.imgBitmap = imgBitmap;
        this.imgClose = imgClose;
        this.txtPage = txtPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignaturePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignaturePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is attached separately so bind
        // receives the item view itself, and a null parent with attachToParent set to true fails
        // at addView.
        View root = inflater.inflate(R.layout.item_signature_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignaturePageBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imgBitmap;
            ImageView imgBitmap = ViewBindings.findChildViewById(rootView, id);
            if (imgBitmap == null) {
                break missingId;
            }

            id = R.id.imgClose;
            // The declared type is AppCompatImageView, so the view under this ID must be that
            // class or a subclass. A plain ImageView there fails this assignment with
            // ClassCastException rather than the missing-view exception.
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.txtPage;
            TextView txtPage = ViewBindings.findChildViewById(rootView, id);
            if (txtPage == null) {
                break missingId;
            }

            return new ItemSignaturePageBinding((ConstraintLayout) rootView, imgBitmap, imgClose,
                    txtPage);
        }
        // id is whichever of imgBitmap, imgClose or txtPage was looked up last and came back null.
        // Any lookups after it are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
