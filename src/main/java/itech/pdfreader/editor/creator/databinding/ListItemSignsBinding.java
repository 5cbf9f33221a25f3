/*
 * Binds list_item_signs, a CardView root containing one ImageView ivImage. bind casts the root,
 * which also serves as cvImage, then requires ivImage by ID. inflate builds the layout and passes
 * it to bind.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ListItemSignsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvImage;

    @NonNull
    public final ImageView ivImage;

    private ListItemSignsBinding(@NonNull CardView rootView, @NonNull CardView cvImage,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.cvImage = cvImage;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSignsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSignsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the card as the returned root. If attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.list_item_signs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSignsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        CardView cvImage = (CardView) rootView;

        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // cvImage and the root are one object, so card properties set through either reference
            // affect the same view.
            return new ListItemSignsBinding((CardView) rootView, cvImage, ivImage);
        }
        // Reached only when ivImage is absent, so this message always names R.id.ivImage. A root
        // that is not a CardView has already thrown ClassCastException at the cast above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
