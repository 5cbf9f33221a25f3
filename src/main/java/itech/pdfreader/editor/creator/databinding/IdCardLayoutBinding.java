/*
 * Binds the id_card_layout layout, whose top element is itself referenced as the idCardLayout
 * field. bind looks up five children under the root and takes the root as idCardLayout without a
 * lookup. FragmentScannerBinding.bind calls bind here on the included view it finds under
 * R.id.idCardLayout. A failure in this bind therefore surfaces through the scanner fragment's
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class IdCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView; both hold the root cast to ConstraintLayout, so getRoot() and
   * idCardLayout can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout idCardLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView txtDoubleSide;

  @NonNull
  public final TextView txtIdCard;

  @NonNull
  public final TextView txtPassportSide;

  @NonNull
  public final TextView txtSingleSide;

  /**
   * Both rootView and idCardLayout arrive as the same view; the constructor keeps them in separate
   * fields without checking that.
   */
  private IdCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout idCardLayout,
      @NonNull ImageView imageView10, @NonNull TextView txtDoubleSide, @NonNull TextView txtIdCard,
      @NonNull TextView txtPassportSide, @NonNull TextView txtSingleSide) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.idCardLayout = idCardLayout;
    this.imageView10 = imageView10;
    this.txtDoubleSide = txtDoubleSide;
    this.txtIdCard = txtIdCard;
    this.txtPassportSide = txtPassportSide;
    this.txtSingleSide = txtSingleSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually only when attachToParent is true; that case requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.id_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This ConstraintLayout is a separate view found among the root's descendants, distinct from
      // idCardLayout, which is the root.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root itself is used, so a non-ConstraintLayout root
      // throws ClassCastException here, after the constraintLayout check has passed.
      ConstraintLayout idCardLayout = (ConstraintLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.txtDoubleSide;
      TextView txtDoubleSide = ViewBindings.findChildViewById(rootView, id);
      if (txtDoubleSide == null) {
        break missingId;
      }

      id = R.id.txtIdCard;
      TextView txtIdCard = ViewBindings.findChildViewById(rootView, id);
      if (txtIdCard == null) {
        break missingId;
      }

      id = R.id.txtPassportSide;
      TextView txtPassportSide = ViewBindings.findChildViewById(rootView, id);
      if (txtPassportSide == null) {
        break missingId;
      }

      // Last lookup; if only txtSingleSide is missing, id stays R.id.txtSingleSide and the message
      // names it.
      id = R.id.txtSingleSide;
      TextView txtSingleSide = ViewBindings.findChildViewById(rootView, id);
      if (txtSingleSide == null) {
        break missingId;
      }

      // rootView is cast a second time here; it already passed the cast at the idCardLayout step,
      // so this one cannot fail.
      return new IdCardLayoutBinding((ConstraintLayout) rootView, constraintLayout, idCardLayout,
          imageView10, txtDoubleSide, txtIdCard, txtPassportSide, txtSingleSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
