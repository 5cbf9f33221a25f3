/*
 * Binds the activity_subscription2 layout, a scrolling screen of plan labels, feature icons, check
 * images, a price and action views. Access is through 28 typed public fields. inflate builds the
 * tree and forwards its root to bind. bind runs 28 required id lookups as one nested chain, stops
 * at the first that returns null, and throws with that id's resource name. Only a complete chain
 * reaches the private constructor, so a held instance never has a null field. The lookup order
 * follows the ids in case-insensitive alphabetical order, not the on-screen order, which decides
 * which id an error reports.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivitySubscription2Binding implements ViewBinding {
    /**
     * Root ConstraintLayout returned by getRoot. conMainConstraintLayout and conSubscriptionBtn
     * below are separate ConstraintLayouts nested inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnGetStarted is a TextView, not a Button. Click listeners go on it as on any View, and a
     * Button subclass placed under this id would still satisfy the TextView type.
     */
    @NonNull
    public final TextView btnGetStarted;

    @NonNull
    public final ConstraintLayout conMainConstraintLayout;

    @NonNull
    public final ConstraintLayout conSubscriptionBtn;

    /**
     * The tick fields use mixed ordinal spellings: firstTick through fifthTick, then sixTick,
     * sevenTick and eightTick. The fields keep those exact names, matching their ids.
     */
    @NonNull
    public final ImageView eightTick;

    /**
     * exportWithoutLimit is an ImageView bound from export_without_limit. Its text partner is
     * tvExportWithoutLimit, bound from tv_export_without_limit.
     */
    @NonNull
    public final ImageView exportWithoutLimit;

    @NonNull
    public final ImageView fifthTick;

    @NonNull
    public final ImageView firstTick;

    @NonNull
    public final ImageView fourthTick;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivCrossIcon;

    /**
     * ivEDocument and ivImageToText are icons whose text partners are tvEDocument and
     * tvImageToText. Each pair is resolved far apart in bind, so a layout missing both reports the
     * icon first.
     */
    @NonNull
    public final ImageView ivEDocument;

    @NonNull
    public final ImageView ivImageToText;

    @NonNull
    public final TextView noCommitmentsCancelAnytime;

    /**
     * scroolView is a NestedScrollView. A ScrollView or other class under that id would fail the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final NestedScrollView scroolView;

    @NonNull
    public final ImageView secondTick;

    @NonNull
    public final ImageView sevenTick;

    @NonNull
    public final ImageView sixTick;

    @NonNull
    public final ImageView thirdTick;

    @NonNull
    public final ImageView topMainIcon;

    /**
     * tv100FreeAds comes from the id tv_100_free_ads. The digits stay in the camelCase field name.
     */
    @NonNull
    public final TextView tv100FreeAds;

    /**
     * tvBASIC and tvPREMIUM keep their upper-case parts from the ids tv_BASIC and tv_PREMIUM.
     */
    @NonNull
    public final TextView tvBASIC;

    @NonNull
    public final TextView tvBecomeVip;

    @NonNull
    public final TextView tvEDocument;

    @NonNull
    public final TextView tvExportWithoutLimit;

    @NonNull
    public final TextView tvImageToText;

    @NonNull
    public final TextView tvPREMIUM;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStartPro;

    /**
     * Twenty-nine positional parameters, most of them ImageView or TextView. The order must match
     * the call in bind exactly, because swapping two same-typed arguments compiles and silently
     * binds a field to the wrong view.
     */
    private ActivitySubscription2Binding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView btnGetStarted,
            @NonNull final ConstraintLayout conMainConstraintLayout,
            @NonNull final ConstraintLayout conSubscriptionBtn,
            @NonNull final ImageView eightTick,
            @NonNull final ImageView exportWithoutLimit,
            @NonNull final ImageView fifthTick,
            @NonNull final ImageView firstTick,
            @NonNull final ImageView fourthTick,
            @NonNull final ImageView imageView3,
            @NonNull final ImageView ivCrossIcon,
            @NonNull final ImageView ivEDocument,
            @NonNull final ImageView ivImageToText,
            @NonNull final TextView noCommitmentsCancelAnytime,
            @NonNull final NestedScrollView scroolView,
            @NonNull final ImageView secondTick,
            @NonNull final ImageView sevenTick,
            @NonNull final ImageView sixTick,
            @NonNull final ImageView thirdTick,
            @NonNull final ImageView topMainIcon,
            @NonNull final TextView tv100FreeAds,
            @NonNull final TextView tvBASIC,
            @NonNull final TextView tvBecomeVip,
            @NonNull final TextView tvEDocument,
            @NonNull final TextView tvExportWithoutLimit,
            @NonNull final TextView tvImageToText,
            @NonNull final TextView tvPREMIUM,
            @NonNull final TextView tvPrice,
            @NonNull final TextView tvStartPro) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.conMainConstraintLayout = conMainConstraintLayout;
        this.conSubscriptionBtn = conSubscriptionBtn;
        this.eightTick = eightTick;
        this.exportWithoutLimit = exportWithoutLimit;
        this.fifthTick = fifthTick;
        this.firstTick = firstTick;
        this.fourthTick = fourthTick;
        this.imageView3 = imageView3;
        this.ivCrossIcon = ivCrossIcon;
        this.ivEDocument = ivEDocument;
        this.ivImageToText = ivImageToText;
        this.noCommitmentsCancelAnytime = noCommitmentsCancelAnytime;
        this.scroolView = scroolView;
        this.secondTick = secondTick;
        this.sevenTick = sevenTick;
        this.sixTick = sixTick;
        this.thirdTick = thirdTick;
        this.topMainIcon = topMainIcon;
        this.tv100FreeAds = tv100FreeAds;
        this.tvBASIC = tvBASIC;
        this.tvBecomeVip = tvBecomeVip;
        this.tvEDocument = tvEDocument;
        this.tvExportWithoutLimit = tvExportWithoutLimit;
        this.tvImageToText = tvImageToText;
        this.tvPREMIUM = tvPREMIUM;
        this.tvPrice = tvPrice;
        this.tvStartPro = tvStartPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscription2Binding inflate(@NonNull final LayoutInflater inflater) {
        // Shortcut with a null parent and no attachment. The caller attaches the root, usually
        // through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscription2Binding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated with attach false so the return value is the layout root that bind expects, not
        // the parent. The parent still supplies layout params when given.
        final View root = inflater.inflate(R.layout.activity_subscription2, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscription2Binding bind(@NonNull final View rootView) {
        // The first lookup in a chain of 28. Each step first stores the next id in id, so when a
        // lookup fails, the code after the chain knows which view was missing.
        int id = R.id.btnGetStarted;
        TextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
        if (btnGetStarted != null) {
            id = R.id.conMainConstraintLayout;
            ConstraintLayout conMainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (conMainConstraintLayout != null) {
                id = R.id.conSubscriptionBtn;
                ConstraintLayout conSubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
                if (conSubscriptionBtn != null) {
                    // eightTick is looked up before firstTick because the chain runs in id-name
                    // order. If both are absent, the exception names eightTick.
                    id = R.id.eightTick;
                    ImageView eightTick = ViewBindings.findChildViewById(rootView, id);
                    if (eightTick != null) {
                        // The id is snake_case while the field is camelCase. Search the layout for
                        // export_without_limit.
                        id = R.id.export_without_limit;
                        ImageView exportWithoutLimit = ViewBindings.findChildViewById(rootView, id);
                        if (exportWithoutLimit != null) {
                            id = R.id.fifthTick;
                            ImageView fifthTick = ViewBindings.findChildViewById(rootView, id);
                            if (fifthTick != null) {
                                id = R.id.firstTick;
                                ImageView firstTick = ViewBindings.findChildViewById(rootView, id);
                                if (firstTick != null) {
                                    id = R.id.fourthTick;
                                    ImageView fourthTick = ViewBindings.findChildViewById(rootView, id);
                                    if (fourthTick != null) {
                                        id = R.id.imageView3;
                                        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                        if (imageView3 != null) {
                                            // iv_CrossIcon mixes an underscore with capitals.
                                            // Resource ids are case-sensitive, so the layout must
                                            // use exactly this spelling.
                                            id = R.id.iv_CrossIcon;
                                            ImageView ivCrossIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (ivCrossIcon != null) {
                                                id = R.id.iv_e_document;
                                                ImageView ivEDocument = ViewBindings.findChildViewById(rootView, id);
                                                if (ivEDocument != null) {
                                                    id = R.id.iv_image_to_text;
                                                    ImageView ivImageToText = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivImageToText != null) {
                                                        // The lower-case n makes this id sort after
                                                        // iv_image_to_text and before scroolView, which is
                                                        // why it sits here in the chain.
                                                        id = R.id.no_commitments_cancel_anytime;
                                                        TextView noCommitmentsCancelAnytime = ViewBindings.findChildViewById(rootView, id);
                                                        if (noCommitmentsCancelAnytime != null) {
                                                            // The scrolling container is found like any other
                                                            // descendant. Views inside it, for example the
                                                            // ticks, are found by the same root-wide search, not
                                                            // relative to it.
                                                            id = R.id.scroolView;
                                                            NestedScrollView scroolView = ViewBindings.findChildViewById(rootView, id);
                                                            if (scroolView != null) {
                                                                id = R.id.secondTick;
                                                                ImageView secondTick = ViewBindings.findChildViewById(rootView, id);
                                                                if (secondTick != null) {
                                                                    id = R.id.sevenTick;
                                                                    ImageView sevenTick = ViewBindings.findChildViewById(rootView, id);
                                                                    if (sevenTick != null) {
                                                                        id = R.id.sixTick;
                                                                        ImageView sixTick = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sixTick != null) {
                                                                            id = R.id.thirdTick;
                                                                            ImageView thirdTick = ViewBindings.findChildViewById(rootView, id);
                                                                            if (thirdTick != null) {
                                                                                id = R.id.topMainIcon;
                                                                                ImageView topMainIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                if (topMainIcon != null) {
                                                                                    // From here the eleven text views run in id-name
                                                                                    // order: tv_100_free_ads first, then tv_BASIC and
                                                                                    // tv_becomeVip.
                                                                                    id = R.id.tv_100_free_ads;
                                                                                    TextView tv100FreeAds = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tv100FreeAds != null) {
                                                                                        id = R.id.tv_BASIC;
                                                                                        TextView tvBASIC = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvBASIC != null) {
                                                                                            id = R.id.tv_becomeVip;
                                                                                            TextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvBecomeVip != null) {
                                                                                                id = R.id.tv_e_document;
                                                                                                TextView tvEDocument = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvEDocument != null) {
                                                                                                    id = R.id.tv_export_without_limit;
                                                                                                    TextView tvExportWithoutLimit = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvExportWithoutLimit != null) {
                                                                                                        id = R.id.tv_image_to_text;
                                                                                                        TextView tvImageToText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvImageToText != null) {
                                                                                                            // tv_PREMIUM sorts after tv_image_to_text and before
                                                                                                            // tv_price when case is ignored. A layout missing
                                                                                                            // both tv_PREMIUM and tv_price reports tv_PREMIUM.
                                                                                                            id = R.id.tv_PREMIUM;
                                                                                                            TextView tvPREMIUM = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvPREMIUM != null) {
                                                                                                                id = R.id.tv_price;
                                                                                                                TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvPrice != null) {
                                                                                                                    // Last lookup. Only when tv_StartPro also resolves
                                                                                                                    // does execution reach the constructor call. Every
                                                                                                                    // earlier null has already dropped to the throw
                                                                                                                    // below.
                                                                                                                    id = R.id.tv_StartPro;
                                                                                                                    TextView tvStartPro = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvStartPro != null) {
                                                                                                                        // The root passed to bind must itself be a
                                                                                                                        // ConstraintLayout, or this cast throws
                                                                                                                        // ClassCastException after all 28 children were
                                                                                                                        // found. The argument order mirrors the
                                                                                                                        // constructor's parameter list.
                                                                                                                        return new ActivitySubscription2Binding((ConstraintLayout) rootView,
                                                                                                                                btnGetStarted, conMainConstraintLayout, conSubscriptionBtn, eightTick,
                                                                                                                                exportWithoutLimit, fifthTick, firstTick, fourthTick, imageView3,
                                                                                                                                ivCrossIcon, ivEDocument, ivImageToText, noCommitmentsCancelAnytime,
                                                                                                                                scroolView, secondTick, sevenTick, sixTick, thirdTick, topMainIcon,
                                                                                                                                tv100FreeAds, tvBASIC, tvBecomeVip, tvEDocument, tvExportWithoutLimit,
                                                                                                                                tvImageToText, tvPREMIUM, tvPrice, tvStartPro);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup. For example, a layout without the cross icon produces
        // "Missing required view with ID: <package>:id/iv_CrossIcon", because id was last set to
        // R.id.iv_CrossIcon.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
