/*
 * Binds the AI module layout: a ConstraintLayout root holding a FragmentContainerView. inflate
 * builds the view and hands it to bind. bind checks the single child lookup and stores the result,
 * and it reuses the root itself as the main field.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityAiModuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns main from the cast root. main and getRoot()
     * therefore return one instance.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final FragmentContainerView navHostAiFragment;

    private ActivityAiModuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull FragmentContainerView navHostAiFragment) {
        this.rootView = rootView;
        this.main = main;
        this.navHostAiFragment = navHostAiFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only. The attach, if requested, is done by the following
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ai_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiModuleBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // main needs no lookup, so it can never be the reported missing view. Only
            // nav_host_ai_fragment can trigger the exception below.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.nav_host_ai_fragment;
            FragmentContainerView navHostAiFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostAiFragment == null) {
                break missingId;
            }

            return new ActivityAiModuleBinding((ConstraintLayout) rootView, main,
                    navHostAiFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
