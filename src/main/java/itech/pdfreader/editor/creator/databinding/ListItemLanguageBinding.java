/*
 * Binds list_item_language, whose root is a CardView holding an ImageView ivFlag, a RadioButton
 * rbLanguage and a TextView tvLanguage. bind first casts the root, then finds the three children
 * by ID in order, throwing on the first one absent. inflate builds the layout and delegates to
 * bind. cvLanguage and getRoot() return the same CardView.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ListItemLanguageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvLanguage;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final RadioButton rbLanguage;

    @NonNull
    public final TextView tvLanguage;

    private ListItemLanguageBinding(@NonNull CardView rootView, @NonNull CardView cvLanguage,
            @NonNull ImageView ivFlag, @NonNull RadioButton rbLanguage,
            @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.cvLanguage = cvLanguage;
        this.ivFlag = ivFlag;
        this.rbLanguage = rbLanguage;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the card itself. addView then attaches it
        // only when asked, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.list_item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLanguageBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        CardView cvLanguage = (CardView) rootView;

        int id;
        missingId: {
            id = R.id.ivFlag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.rbLanguage;
            RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            // The root is passed twice: once as the binding root and once, already cast, as
            // cvLanguage. Both fields therefore refer to one view, and a root that is not a
            // CardView has already failed with ClassCastException before any ID lookup.
            return new ListItemLanguageBinding((CardView) rootView, cvLanguage, ivFlag, rbLanguage,
                    tvLanguage);
        }
        // id holds whichever of ivFlag, rbLanguage or tvLanguage was looked up last. For example,
        // with ivFlag present and rbLanguage absent, the message names rbLanguage and tvLanguage
        // is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
