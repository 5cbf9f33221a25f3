/*
 * Binds the PDF password screen, covering the PDF picker, the password and confirm fields, a
 * create button, a progress bar, a list of locked PDFs with its no-data image and text, the layout
 * sections, and an included toolbar. The inflate methods inflate the layout and hand the root to
 * bind. bind finds fifteen child views in a fixed order and wraps the toolbar in its own nested
 * binding. It returns only when all of them exist, otherwise it throws naming the first absent id,
 * so every public field of a returned instance is non-null.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import itech.pdfreader.editor.creator.R;

public final class ActivityPdfPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerIncluded;

  @NonNull
  public final TextView btnCreatePassword;

  @NonNull
  public final LinearLayout btnSelectPdf;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  /**
   * Field name differs from its resource id. bind fills it from R.id.iv_no_data, so renaming
   * either side must keep that lookup in step.
   */
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView lockedPdfRv;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout resultlayout;

  @NonNull
  public final TextView selectedPdfNameTv;

  @NonNull
  public final View separationView;

  /**
   * Holds the toolbar's nested binding, so toolbar widgets are accessed through it rather than
   * found again.
   */
  @NonNull
  public final Toolbar3LayoutBinding toolbarIncluded;

  /**
   * Filled from R.id.tv_no_data.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivityPdfPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerIncluded, @NonNull TextView btnCreatePassword,
      @NonNull LinearLayout btnSelectPdf, @NonNull MaterialCardView card,
      @NonNull EditText edtConfirmPassword, @NonNull EditText edtPassword,
      @NonNull ImageView ivNoData, @NonNull RecyclerView lockedPdfRv,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout resultlayout, @NonNull TextView selectedPdfNameTv,
      @NonNull View separationView, @NonNull Toolbar3LayoutBinding toolbarIncluded,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.bannerIncluded = bannerIncluded;
    this.btnCreatePassword = btnCreatePassword;
    this.btnSelectPdf = btnSelectPdf;
    this.card = card;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.ivNoData = ivNoData;
    this.lockedPdfRv = lockedPdfRv;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.resultlayout = resultlayout;
    this.selectedPdfNameTv = selectedPdfNameTv;
    this.separationView = separationView;
    this.toolbarIncluded = toolbarIncluded;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, which is the view to place in the window.
    return rootView;
  }

  @NonNull
  public static ActivityPdfPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned binding wraps the layout root. A
    // true attachToParent requires parent to be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_pdf_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerIncluded;
      // Lookups search the root's descendants only. If the root is not a ViewGroup, every lookup
      // returns null and bannerIncluded is reported first.
      FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bannerIncluded == null) {
        break missingId;
      }

      id = R.id.btnCreatePassword;
      TextView btnCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePassword == null) {
        break missingId;
      }

      id = R.id.btnSelectPdf;
      LinearLayout btnSelectPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPdf == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      // Each found view is cast to its declared type at the assignment. A view of another class
      // under this id throws ClassCastException instead of reaching the missing-view message.
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lockedPdfRv;
      RecyclerView lockedPdfRv = ViewBindings.findChildViewById(rootView, id);
      if (lockedPdfRv == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultlayout;
      ConstraintLayout resultlayout = ViewBindings.findChildViewById(rootView, id);
      if (resultlayout == null) {
        break missingId;
      }

      id = R.id.selectedPdfNameTv;
      TextView selectedPdfNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedPdfNameTv == null) {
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
      // The toolbar view is wrapped as soon as it is found, before tv_no_data is checked. If
      // tv_no_data is then missing, the exception still follows.
      Toolbar3LayoutBinding binding_toolbarIncluded = Toolbar3LayoutBinding.bind(toolbarIncluded);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting the root means a layout topped by another class throws ClassCastException at this
      // point.
      return new ActivityPdfPasswordBinding((ConstraintLayout) rootView, bannerIncluded,
          btnCreatePassword, btnSelectPdf, card, edtConfirmPassword, edtPassword, ivNoData,
          lockedPdfRv, mainLayout, progressBar, resultlayout, selectedPdfNameTv, separationView,
          binding_toolbarIncluded, tvNoData);
    }
    // The label-break leaves id set to the failing lookup's id. If lockedPdfRv and tv_no_data are
    // both absent, only lockedPdfRv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
