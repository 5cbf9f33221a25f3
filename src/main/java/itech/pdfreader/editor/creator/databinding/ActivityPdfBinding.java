/*
 * Binds the PDF reader screen: a PDF viewer, a separator and two included sub-layouts for the ad
 * banner and toolbar. The inflate methods inflate the layout and pass the root to bind, which
 * checks each child in order. Included views are wrapped in their own bindings as soon as they are
 * found.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import itech.pdfreader.editor.creator.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id ad_layout, not the bare view.
   */
  @NonNull
  public final SmallBannerLayoutBinding adLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final View separationView;

  /**
   * Nested toolbar binding, so toolbar children are reached as toolbarIncluded's fields.
   */
  @NonNull
  public final ToolbarPdfReaderBinding toolbarIncluded;

  private ActivityPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallBannerLayoutBinding adLayout, @NonNull PDFView pdfView,
      @NonNull View separationView, @NonNull ToolbarPdfReaderBinding toolbarIncluded) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.pdfView = pdfView;
    this.separationView = separationView;
    this.toolbarIncluded = toolbarIncluded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned binding wraps the layout's root. That root is added to
    // parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Built immediately after the null check, so a later missing view still throws with this
      // nested binding already created.
      SmallBannerLayoutBinding binding_adLayout = SmallBannerLayoutBinding.bind(adLayout);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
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
      ToolbarPdfReaderBinding binding_toolbarIncluded = ToolbarPdfReaderBinding.bind(toolbarIncluded);

      // Requires the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ActivityPdfBinding((ConstraintLayout) rootView, binding_adLayout, pdfView,
          separationView, binding_toolbarIncluded);
    }
    // id is the last one assigned before the break. For example, a missing toolbar reports
    // R.id.toolbarIncluded's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
