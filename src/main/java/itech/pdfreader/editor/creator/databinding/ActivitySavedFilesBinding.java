/*
 * Binds the activity_saved_files layout, holding a banner FrameLayout, a content ConstraintLayout,
 * a TabLayout, a plain View and a ViewPager2. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the five children in order and builds the instance through the
 * private constructor. It throws naming the first child it cannot find.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import itech.pdfreader.editor.creator.R;

public final class ActivitySavedFilesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerIncluded;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Held as a plain View; nothing here relies on its concrete type.
     */
    @NonNull
    public final View view;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Reached only from bind, once all five children are found.
     */
    private ActivitySavedFilesBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerIncluded, @NonNull ConstraintLayout contentLayout,
            @NonNull TabLayout tabLayout, @NonNull View view, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerIncluded = bannerIncluded;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.view = view;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root; attaching is done separately so
        // the result is the same either way.
        View root = inflater.inflate(R.layout.activity_saved_files, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySavedFilesBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks here to the throw; if tabLayout is missing, id holds
        // R.id.tabLayout and view and viewPager are never looked up.
        missingId: {
            id = R.id.bannerIncluded;
            FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
            if (bannerIncluded == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view;
            // Found only among rootView's descendants, never the root itself.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's root is a
            // ConstraintLayout.
            return new ActivitySavedFilesBinding((ConstraintLayout) rootView, bannerIncluded,
                    contentLayout, tabLayout, view, viewPager);
        }
        // Converts the numeric ID to a "package:id/name" string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
