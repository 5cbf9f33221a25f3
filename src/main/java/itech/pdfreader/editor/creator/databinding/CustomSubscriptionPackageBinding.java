/*
 * Wraps the custom_subscription_package layout, exposing its ConstraintLayout root and six
 * descendant views as typed, non-null fields. Both inflate overloads build the view tree and pass
 * it to bind, and bind is the only caller of the private constructor. An instance therefore exists
 * only when all six ids were found under a ConstraintLayout root. Otherwise bind throws rather
 * than returning a partial binding.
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

public final class CustomSubscriptionPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PackageValidityTV;

  @NonNull
  public final TextView PriceTV;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView packageSelection;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView weekly;

  private CustomSubscriptionPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PackageValidityTV, @NonNull TextView PriceTV,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView packageSelection,
      @NonNull TextView subText, @NonNull TextView weekly) {
    this.rootView = rootView;
    this.PackageValidityTV = PackageValidityTV;
    this.PriceTV = PriceTV;
    this.constraintMain = constraintMain;
    this.packageSelection = packageSelection;
    this.subText = subText;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive layout params for it, but attaching is done
    // by hand below. When attachToParent is true the parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.custom_subscription_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubscriptionPackageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to that
    // lookup. For example, if only PriceTV is absent, PackageValidityTV passes and the message
    // names PriceTV.
    missingId: {
      id = R.id.PackageValidityTV;
      TextView PackageValidityTV = ViewBindings.findChildViewById(rootView, id);
      if (PackageValidityTV == null) {
        break missingId;
      }

      id = R.id.PriceTV;
      TextView PriceTV = ViewBindings.findChildViewById(rootView, id);
      if (PriceTV == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.packageSelection;
      ImageView packageSelection = ViewBindings.findChildViewById(rootView, id);
      if (packageSelection == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      // Arguments must follow the constructor's parameter order; several are TextView, so a swap
      // would compile yet bind the wrong fields.
      return new CustomSubscriptionPackageBinding((ConstraintLayout) rootView, PackageValidityTV,
          PriceTV, constraintMain, packageSelection, subText, weekly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
