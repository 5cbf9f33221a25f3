/*
 * Binds list_item_ad, whose root view is itself a CardView. No child lookups are made, so bind
 * only checks and casts the root.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import itech.pdfreader.editor.creator.R;

public final class ListItemAdBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvAdContainer;

    private ListItemAdBinding(@NonNull CardView rootView, @NonNull CardView cvAdContainer) {
        this.rootView = rootView;
        this.cvAdContainer = cvAdContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is required when attachToParent is true, because addView is then
        // called on it. Otherwise the card comes back detached.
        View root = inflater.inflate(R.layout.list_item_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAdBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the casts below and yield a binding whose
        // fields are null. With no child lookup, nothing else rejects it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // cvAdContainer and the root are the same CardView object, so getRoot() and cvAdContainer
        // can be used interchangeably. A root of any other type throws ClassCastException here.
        CardView cvAdContainer = (CardView) rootView;

        return new ListItemAdBinding((CardView) rootView, cvAdContainer);
    }
}
