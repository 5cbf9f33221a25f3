/*
 * Binds the activity_convert layout and exposes its cards, texts, containers and two included
 * layouts as typed fields. bind walks nine IDs in the constructor's order. For each of the two
 * includes, it finds the root View and immediately wraps it in NativeAdContentForSmallAdsBinding
 * or Toolbar3LayoutBinding. Only after all nine succeed does it call the private constructor,
 * which just stores the references. The inflate overloads only inflate and optionally attach
 * before delegating to bind.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivityConvertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind assigns the generic lookup result to this type. A layout element of an incompatible
     * class therefore fails with ClassCastException at that assignment, not with the missing-view
     * error.
     */
    @NonNull
    public final TextView btnConvert;

    @NonNull
    public final CardView btnSelectPdf;

    @NonNull
    public final ConstraintLayout clSelectLayout;

    /**
     * Nested binding for the included ad content. nativeAdsLayout is a separate FrameLayout found
     * under its own ID.
     */
    @NonNull
    public final NativeAdContentForSmallAdsBinding includedAdsLayout;

    @NonNull
    public final FrameLayout nativeAdsLayout;

    @NonNull
    public final CardView pdfResultLayout;

    @NonNull
    public final View separationView;

    /**
     * Nested binding of the toolbar include, built by Toolbar3LayoutBinding.bind from the view
     * found under toolbarIncluded.
     */
    @NonNull
    public final Toolbar3LayoutBinding toolbarIncluded;

    @NonNull
    public final TextView tvSelectedPdfName;

    /**
     * Called only from bind once every lookup is non-null, so no field of a constructed instance
     * is null.
     */
    private ActivityConvertBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConvert, @NonNull CardView btnSelectPdf,
            @NonNull ConstraintLayout clSelectLayout,
            @NonNull NativeAdContentForSmallAdsBinding includedAdsLayout,
            @NonNull FrameLayout nativeAdsLayout, @NonNull CardView pdfResultLayout,
            @NonNull View separationView, @NonNull Toolbar3LayoutBinding toolbarIncluded,
            @NonNull TextView tvSelectedPdfName) {
        this.rootView = rootView;
        this.btnConvert = btnConvert;
        this.btnSelectPdf = btnSelectPdf;
        this.clSelectLayout = clSelectLayout;
        this.includedAdsLayout = includedAdsLayout;
        this.nativeAdsLayout = nativeAdsLayout;
        this.pdfResultLayout = pdfResultLayout;
        this.separationView = separationView;
        this.toolbarIncluded = toolbarIncluded;
        this.tvSelectedPdfName = tvSelectedPdfName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only. If attachToParent is true, the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConvertBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnConvert;
            TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            id = R.id.btnSelectPdf;
            CardView btnSelectPdf = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectPdf == null) {
                break missingId;
            }

            id = R.id.clSelectLayout;
            ConstraintLayout clSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (clSelectLayout == null) {
                break missingId;
            }

            id = R.id.includedAdsLayout;
            View includedAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedAdsLayout == null) {
                break missingId;
            }
            // Built as soon as the include is found, so it runs before nativeAdsLayout and the
            // later views are checked.
            NativeAdContentForSmallAdsBinding binding_includedAdsLayout = NativeAdContentForSmallAdsBinding.bind(includedAdsLayout);

            id = R.id.nativeAdsLayout;
            FrameLayout nativeAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdsLayout == null) {
                break missingId;
            }

            id = R.id.pdfResultLayout;
            CardView pdfResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (pdfResultLayout == null) {
                break missingId;
            }

            id = R.id.separationView;
            View separationView = ViewBindings.findChildViewById(rootView, id);
            if (separationView == null) {
                break missingId;
            }

            id = R.id.toolbarIncluded;
            View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncluded == null) {
                break missingId;
            }
            // Same pattern for the toolbar include: its presence is checked as a plain View, then
            // the typed binding is made before tvSelectedPdfName is looked up.
            Toolbar3LayoutBinding binding_toolbarIncluded = Toolbar3LayoutBinding.bind(toolbarIncluded);

            id = R.id.tvSelectedPdfName;
            TextView tvSelectedPdfName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPdfName == null) {
                break missingId;
            }

            // Reached only after all nine IDs resolve. The two include root views are not stored,
            // only their bindings.
            return new ActivityConvertBinding((ConstraintLayout) rootView, btnConvert, btnSelectPdf,
                    clSelectLayout, binding_includedAdsLayout, nativeAdsLayout, pdfResultLayout,
                    separationView, binding_toolbarIncluded, tvSelectedPdfName);
        }
        // Example: if pdfResultLayout is missing, the first five lookups pass and id holds
        // R.id.pdfResultLayout. The message is "Missing required view with ID: " plus a resource
        // name ending in ":id/pdfResultLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
