/*
 * Binds the activity_select_document layout: a content ConstraintLayout, a RecyclerView, an
 * included toolbar and a text view. inflate creates the tree and passes its root to bind. bind
 * finds each child, wraps the toolbar view in Toolbar3LayoutBinding and builds the instance. It
 * throws naming the first missing ID.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class ActivitySelectDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerAllFiles;

    /**
     * Holds the Toolbar3LayoutBinding of the included toolbar rather than its root view.
     */
    @NonNull
    public final Toolbar3LayoutBinding toolbarIncluded;

    @NonNull
    public final AppCompatTextView txtNoFile;

    /**
     * Only bind calls this, after all lookups succeed and the toolbar binding is built.
     */
    private ActivitySelectDocumentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerAllFiles,
            @NonNull Toolbar3LayoutBinding toolbarIncluded,
            @NonNull AppCompatTextView txtNoFile) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerAllFiles = recyclerAllFiles;
        this.toolbarIncluded = toolbarIncluded;
        this.txtNoFile = txtNoFile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout's own root, whether or not it is attached next.
        View root = inflater.inflate(R.layout.activity_select_document, parent, false);
        // parent must be non-null here, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectDocumentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup exits this block to the throw, leaving id set to the ID that was not
        // found.
        missingId: {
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

            id = R.id.toolbarIncluded;
            // Looked up as a plain View because it is passed on to another binding rather than
            // stored directly.
            View toolbarIncluded = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncluded == null) {
                break missingId;
            }
            // Any failure inside Toolbar3LayoutBinding.bind propagates from here before txtNoFile
            // is checked.
            Toolbar3LayoutBinding binding_toolbarIncluded = Toolbar3LayoutBinding.bind(toolbarIncluded);

            id = R.id.txtNoFile;
            // Checked last, so it is reported only when every earlier child was found.
            AppCompatTextView txtNoFile = ViewBindings.findChildViewById(rootView, id);
            if (txtNoFile == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, or a ClassCastException is thrown.
            return new ActivitySelectDocumentBinding((ConstraintLayout) rootView, contentLayout,
                    recyclerAllFiles, binding_toolbarIncluded, txtNoFile);
        }
        // Builds the message from the resource name, e.g. one ending in id/txtNoFile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
