/*
 * Binds the activity_select_pdf layout: a banner FrameLayout, a content ConstraintLayout, a
 * RecyclerView, a separator, an included toolbar and a text view. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the six children in order, wrapping the toolbar's
 * view in Toolbar3LayoutBinding, and stores them through the private constructor. The first child
 * it cannot find stops it and raises a NullPointerException naming that ID.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivitySelectPdfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerIncluded;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerAllFiles;

    @NonNull
    public final View separationView;

    /**
     * Nested binding for the included toolbar; its own fields give access to the toolbar's
     * children.
     */
    @NonNull
    public final Toolbar3LayoutBinding toolbarIncluded;

    @NonNull
    public final AppCompatTextView txtNoFile;

    private ActivitySelectPdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerIncluded, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerAllFiles, @NonNull View separationView,
            @NonNull Toolbar3LayoutBinding toolbarIncluded,
            @NonNull AppCompatTextView txtNoFile) {
        this.rootView = rootView;
        this.bannerIncluded = bannerIncluded;
        this.contentLayout = contentLayout;
        this.recyclerAllFiles = recyclerAllFiles;
        this.separationView = separationView;
        this.toolbarIncluded = toolbarIncluded;
        this.txtNoFile = txtNoFile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_select_pdf, parent, false);
        // When true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPdfBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block whose breaks skip the return; e.g. if recyclerAllFiles is absent, id
        // stays R.id.recyclerAllFiles and separationView onward is never searched.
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

            id = R.id.recyclerAllFiles;
            RecyclerView recyclerAllFiles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAllFiles == null) {
                break missingId;
            }

            id = R.id.separationView;
            View separationView = ViewBindings.findChildViewById(rootView, id);
            if (separationView == null) {
                break missingId;
            }

            id = R.id.toolbarIncluded;
            // Taken as a plain View because only Toolbar3LayoutBinding needs it, not this class.
            View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncluded == null) {
                break missingId;
            }
            // The nested bind runs before txtNoFile is looked up, so a failure inside it surfaces
            // first.
            Toolbar3LayoutBinding binding_toolbarIncluded = Toolbar3LayoutBinding.bind(toolbarIncluded);

            id = R.id.txtNoFile;
            AppCompatTextView txtNoFile = ViewBindings.findChildViewById(rootView, id);
            if (txtNoFile == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivitySelectPdfBinding((ConstraintLayout) rootView, bannerIncluded, contentLayout,
                    recyclerAllFiles, separationView, binding_toolbarIncluded, txtNoFile);
        }
        // getResourceName gives the readable "package:id/name" form of the failing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
