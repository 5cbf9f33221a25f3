/*
 * Binds list_item_filter, a ConstraintLayout root holding a CircleImageView circularImage from the
 * hdodenhof circleimageview library and a TextView txtFilterName. inflate builds the view and bind
 * resolves both children by ID, failing on the first absent one, so each instance holds non-null
 * views for one list item.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import itech.pdfreader.editor.creator.R;

public final class ListItemFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView circularImage;

    @NonNull
    public final TextView txtFilterName;

    private ListItemFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView circularImage, @NonNull TextView txtFilterName) {
        this.rootView = rootView;
        this.circularImage = circularImage;
        this.txtFilterName = txtFilterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens through addView when
        // requested, which must then have a non-null parent.
        View root = inflater.inflate(R.layout.list_item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.circularImage;
            // The layout must declare this ID as a CircleImageView. A different view class under
            // circularImage fails at this assignment with ClassCastException, not with the
            // missing-view message.
            CircleImageView circularImage = ViewBindings.findChildViewById(rootView, id);
            if (circularImage == null) {
                break missingId;
            }

            id = R.id.txtFilterName;
            TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterName == null) {
                break missingId;
            }

            return new ListItemFilterBinding((ConstraintLayout) rootView, circularImage,
                    txtFilterName);
        }
        // Example: a layout missing only txtFilterName passes the first lookup, sets id to
        // R.id.txtFilterName and breaks, so the message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
