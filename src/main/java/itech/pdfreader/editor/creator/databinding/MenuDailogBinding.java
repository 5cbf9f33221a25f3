/*
 * Binds menu_dailog, a ConstraintLayout root holding four LinearLayout rows: bookMarks, delete,
 * rename and share. inflate builds the layout, and bind finds the four rows by ID in that order,
 * stopping with a NullPointerException at the first one missing. A returned instance therefore has
 * all four fields set.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class MenuDailogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bookMarks;

    @NonNull
    public final LinearLayout delete;

    @NonNull
    public final LinearLayout rename;

    @NonNull
    public final LinearLayout share;

    private MenuDailogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bookMarks,
            @NonNull LinearLayout delete, @NonNull LinearLayout rename,
            @NonNull LinearLayout share) {
        this.rootView = rootView;
        this.bookMarks = bookMarks;
        this.delete = delete;
        this.rename = rename;
        this.share = share;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuDailogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to give the root proper layout params. The root is added
        // afterwards by addView if requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.menu_dailog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuDailogBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // bookMarks is found under R.id.book_marks, the one ID of the four whose spelling
            // differs from its field name. Renaming the ID in the layout means changing this line
            // to match.
            id = R.id.book_marks;
            LinearLayout bookMarks = ViewBindings.findChildViewById(rootView, id);
            if (bookMarks == null) {
                break missingId;
            }

            id = R.id.delete;
            LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.rename;
            LinearLayout rename = ViewBindings.findChildViewById(rootView, id);
            if (rename == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view handed to bind is not a
            // ConstraintLayout.
            return new MenuDailogBinding((ConstraintLayout) rootView, bookMarks, delete, rename,
                    share);
        }
        // Example: if rename is removed from the layout, bookMarks and delete are found, id
        // becomes R.id.rename, the break skips share, and the message names rename.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
