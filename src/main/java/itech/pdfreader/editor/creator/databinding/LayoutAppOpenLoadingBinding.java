/*
 * Wraps the layout_app_open_loading view, a ConstraintLayout root with a single TextView
 * textLoading. inflate creates the tree, and bind checks that textLoading exists before building
 * the instance, so holders can use the field without null checks.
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

import itech.pdfreader.editor.creator.R;

public final class LayoutAppOpenLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textLoading;

    private LayoutAppOpenLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textLoading) {
        this.rootView = rootView;
        this.textLoading = textLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as this layout's root. The optional
        // addView afterwards requires a non-null parent and places the root as that parent's last
        // child.
        View root = inflater.inflate(R.layout.layout_app_open_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppOpenLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // With one required view, the labeled block has only two outcomes. Either textLoading is
        // found and returned with the root, or control falls through to the throw with id still
        // set to R.id.textLoading.
        missingId: {
            id = R.id.textLoading;
            TextView textLoading = ViewBindings.findChildViewById(rootView, id);
            if (textLoading == null) {
                break missingId;
            }

            return new LayoutAppOpenLoadingBinding((ConstraintLayout) rootView, textLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
