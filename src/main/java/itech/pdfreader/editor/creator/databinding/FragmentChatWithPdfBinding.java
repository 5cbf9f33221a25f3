/*
 * Caches the views of the fragment_chat_with_pdf layout: a heading TextView, two ImageViews, an
 * EditText, a MaterialButton and a nested ConstraintLayout, all under a ConstraintLayout root.
 * Inflation runs through the three-argument inflate, which defers attachment and then calls bind.
 * bind resolves each child by ID in field order and either builds the instance or throws, naming
 * the first absent ID.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import itech.pdfreader.editor.creator.R;

public final class FragmentChatWithPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextViewHeading;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MaterialButton textButton;

  /**
   * A ConstraintLayout found by ID inside the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private FragmentChatWithPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextViewHeading, @NonNull ImageView backIcon, @NonNull EditText editText,
      @NonNull ImageView infoIcon, @NonNull MaterialButton textButton,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.TextViewHeading = TextViewHeading;
    this.backIcon = backIcon;
    this.editText = editText;
    this.infoIcon = infoIcon;
    this.textButton = textButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatWithPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatWithPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only on request, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_chat_with_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatWithPdfBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // Each null lookup leaves the block with id still holding that view's ID. The order, from
    // TextViewHeading through topBar, picks which ID is reported when several are missing.
    missingId: {
      id = R.id.TextViewHeading;
      TextView TextViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (TextViewHeading == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.textButton;
      MaterialButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // topBar is looked up like the other children, unlike the root, which is cast directly
      // below.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentChatWithPdfBinding((ConstraintLayout) rootView, TextViewHeading, backIcon,
          editText, infoIcon, textButton, topBar);
    }
    // Reached only via a break; getResourceName gives the package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
