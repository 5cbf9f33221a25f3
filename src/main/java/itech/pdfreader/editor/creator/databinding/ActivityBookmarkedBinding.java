/*
 * Binds the activity_bookmarked layout, which holds a TabLayout, a ViewPager2, a banner frame,
 * plain views and an included toolbar. bind looks up seven children by ID in a fixed order. It
 * wraps the toolbar include in a Toolbar2LayoutBinding as soon as the include is found, then
 * passes everything to the private constructor. The inflate overloads build the view and defer to
 * bind, so every route to an instance goes through the same checks.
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

public final class ActivityBookmarkedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind looks this up under R.id.bannerIncludedBookmar, so the field and the layout ID must
     * change together.
     */
    @NonNull
    public final FrameLayout bannerIncludedBookmar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View separationView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the nested binding, not the include's root view. That root is the view bind found
     * under toolbarIncluded.
     */
    @NonNull
    public final Toolbar2LayoutBinding toolbarIncluded;

    @NonNull
    public final View view;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityBookmarkedBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerIncludedBookmar, @NonNull ConstraintLayout contentLayout,
            @NonNull View separationView, @NonNull TabLayout tabLayout,
            @NonNull Toolbar2LayoutBinding toolbarIncluded, @NonNull View view,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerIncludedBookmar = bannerIncludedBookmar;
        this.contentLayout = contentLayout;
        this.separationView = separationView;
        this.tabLayout = tabLayout;
        this.toolbarIncluded = toolbarIncluded;
        this.view = view;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookmarkedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookmarkedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides LayoutParams only. Attachment happens through addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_bookmarked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookmarkedBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.bannerIncludedBookmar;
            FrameLayout bannerIncludedBookmar = ViewBindings.findChildViewById(rootView, id);
            if (bannerIncludedBookmar == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.separationView;
            View separationView = ViewBindings.findChildViewById(rootView, id);
            if (separationView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbarIncluded;
            // Looked up as a plain View, because only presence is checked here.
            // Toolbar2LayoutBinding.bind supplies the typed view on the next line.
            View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncluded == null) {
                break missingId;
            }
            // Runs before the view and viewPager lookups, so it happens even when a later lookup
            // will fail. It works only on the include's subtree.
            Toolbar2LayoutBinding binding_toolbarIncluded = Toolbar2LayoutBinding.bind(toolbarIncluded);

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The raw include view is dropped, and
            // only its binding is stored.
            return new ActivityBookmarkedBinding((ConstraintLayout) rootView, bannerIncludedBookmar,
                    contentLayout, separationView, tabLayout, binding_toolbarIncluded, view,
                    viewPager);
        }
        // Example: if viewPager is the only absent view, six checks pass and id ends as
        // R.id.viewPager, so the thrown message ends in ":id/viewPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
