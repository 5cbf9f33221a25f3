/*
 * Binds the activity_save_signature_image layout to ten typed fields: a banner container, two
 * ConstraintLayout sections, four ImageViews, a separator, a StickerView and a title. inflate
 * creates the view tree and passes its root to bind. bind resolves each child by ID, stopping at
 * the first one absent. The private constructor stores the results, so a returned instance always
 * has every field filled and never re-reads the tree.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stickers.StickerView;

import itech.pdfreader.editor.creator.R;

public final class ActivitySaveSignatureImageBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot as a ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerIncluded;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgAddSignature;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSave;

    /**
     * Typed only as View, so calling anything widget-specific on it needs a cast.
     */
    @NonNull
    public final View separationView;

    /**
     * StickerView comes from a separate library; this class only locates it and does not configure
     * it.
     */
    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, after all ten lookups have returned non-null.
     */
    private ActivitySaveSignatureImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerIncluded, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView image,
            @NonNull ImageView imgAddSignature, @NonNull ImageView imgBack,
            @NonNull ImageView imgSave, @NonNull View separationView,
            @NonNull StickerView stickerView, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.bannerIncluded = bannerIncluded;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.image = image;
        this.imgAddSignature = imgAddSignature;
        this.imgBack = imgBack;
        this.imgSave = imgSave;
        this.separationView = separationView;
        this.stickerView = stickerView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveSignatureImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: the returned root is unattached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySaveSignatureImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root itself;
        // attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_save_signature_image, parent, false);
        // parent must be non-null when attachToParent is true, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySaveSignatureImageBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup fails, it names the view that was missing.
        int id;
        // Every lookup failure breaks out of this block to the throw at its end; only a full set
        // of matches reaches the return.
        missingId: {
            id = R.id.bannerIncluded;
            // The lookup's return type is inferred from the variable, so a view with this ID but
            // another class fails with a ClassCastException at this assignment.
            FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
            if (bannerIncluded == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imgAddSignature;
            ImageView imgAddSignature = ViewBindings.findChildViewById(rootView, id);
            if (imgAddSignature == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgSave;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.separationView;
            View separationView = ViewBindings.findChildViewById(rootView, id);
            if (separationView == null) {
                break missingId;
            }

            id = R.id.stickerView;
            // Order matters only for the error: if both stickerView and txtTitle are absent, only
            // stickerView is reported.
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's top element is a ConstraintLayout.
            return new ActivitySaveSignatureImageBinding((ConstraintLayout) rootView, bannerIncluded,
                    contentLayout, headerLayout, image, imgAddSignature, imgBack, imgSave,
                    separationView, stickerView, txtTitle);
        }
        // Resolves the failing ID to its resource name, e.g. "package:id/imgSave", and throws
        // NullPointerException with that name appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
