/*
 * Binds the add-signature layout to typed fields, so callers get its containers, images, texts and
 * a SignaturePad without repeated lookups. Either inflate overload inflates the layout and passes
 * the new root to bind. bind finds all fourteen child views by ID and then calls the private
 * constructor, which only stores them. Callers can also call bind directly on a view they have
 * already inflated. Every field is final and set once, so getRoot returns the same root for the
 * binding's whole lifetime.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

import itech.pdfreader.editor.creator.R;

public final class ActivityAddSignatureBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so a
     * layout with any other root type fails with ClassCastException, not with the missing-view
     * error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerIncluded;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView colorPick;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSignatureDone;

    @NonNull
    public final View separationView;

    /**
     * Drawing view from the gcacace signaturepad library. Like every other field, it is found by
     * ID under the root and is non-null once construction succeeds.
     */
    @NonNull
    public final SignaturePad signaturePad;

    @NonNull
    public final TextView txtImportSignature;

    @NonNull
    public final TextView txtReset;

    @NonNull
    public final TextView txtSelectOption;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View view7;

    private ActivityAddSignatureBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerIncluded, @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView colorPick, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView imgBack,
            @NonNull ImageView imgSignatureDone, @NonNull View separationView,
            @NonNull SignaturePad signaturePad, @NonNull TextView txtImportSignature,
            @NonNull TextView txtReset, @NonNull TextView txtSelectOption,
            @NonNull TextView txtTitle, @NonNull View view7) {
        this.rootView = rootView;
        this.bannerIncluded = bannerIncluded;
        this.bottomLayout = bottomLayout;
        this.colorPick = colorPick;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.imgBack = imgBack;
        this.imgSignatureDone = imgSignatureDone;
        this.separationView = separationView;
        this.signaturePad = signaturePad;
        this.txtImportSignature = txtImportSignature;
        this.txtReset = txtReset;
        this.txtSelectOption = txtSelectOption;
        this.txtTitle = txtTitle;
        this.view7 = view7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This form passes no parent, so the root gets no LayoutParams from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build LayoutParams that fit
        // parent while leaving the root unattached. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_add_signature, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSignatureBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block acts as a single exit. Each failed lookup breaks out and skips the
        // constructor, and control falls to the throw below with id still holding the ID that
        // failed.
        missingId: {
            // id is assigned before each lookup, not after, so on a break it names exactly the
            // absent view. Lookups run in the same order as the constructor parameters.
            id = R.id.bannerIncluded;
            FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
            if (bannerIncluded == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.color_pick;
            ImageView colorPick = ViewBindings.findChildViewById(rootView, id);
            if (colorPick == null) {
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

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgSignatureDone;
            ImageView imgSignatureDone = ViewBindings.findChildViewById(rootView, id);
            if (imgSignatureDone == null) {
                break missingId;
            }

            id = R.id.separationView;
            View separationView = ViewBindings.findChildViewById(rootView, id);
            if (separationView == null) {
                break missingId;
            }

            id = R.id.signaturePad;
            SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
            if (signaturePad == null) {
                break missingId;
            }

            id = R.id.txtImportSignature;
            TextView txtImportSignature = ViewBindings.findChildViewById(rootView, id);
            if (txtImportSignature == null) {
                break missingId;
            }

            id = R.id.txtReset;
            TextView txtReset = ViewBindings.findChildViewById(rootView, id);
            if (txtReset == null) {
                break missingId;
            }

            id = R.id.txtSelectOption;
            TextView txtSelectOption = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectOption == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast of rootView itself is not
            // checked here.
            return new ActivityAddSignatureBinding((ConstraintLayout) rootView, bannerIncluded,
                    bottomLayout, colorPick, contentLayout, headerLayout, imgBack,
                    imgSignatureDone, separationView, signaturePad, txtImportSignature, txtReset,
                    txtSelectOption, txtTitle, view7);
        }
        // Example: if the layout lacks txtReset, the first ten lookups pass and id holds
        // R.id.txtReset at the break. getResourceName returns the "package:type/entry" form, so
        // the message ends in ":id/txtReset".
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException, so callers handling a missing view must catch that
        // type. The message carries only the first missing ID, even if later views are also
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
