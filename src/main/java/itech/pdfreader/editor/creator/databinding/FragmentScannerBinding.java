/*
 * Binds the fragment_scanner layout, the largest here: twenty-one child references plus the root.
 * bind walks the lookups in a fixed order. Four of them (bookLayout, gridLayout, headerLayout,
 * idCardLayout) are fetched as plain Views and wrapped by their own binding classes' bind methods,
 * so the result nests those sub-bindings rather than raw views. A missing top-level view is
 * reported by resource name. Any failure inside a nested bind leaves through that nested call and
 * never reaches the missingId path here.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import itech.pdfreader.editor.creator.R;
import itech.pdfreader.editor.creator.scannerUtils.ViewFinderOverlay;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * A nested binding over the view with id bookLayout, built by BookLayoutBinding.bind, not a view
   * reference.
   */
  @NonNull
  public final BookLayoutBinding bookLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout camLayout;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final ConstraintLayout forwardLayout;

  /**
   * Nested binding produced by CamGridBinding.bind from the view with id gridLayout.
   */
  @NonNull
  public final CamGridBinding gridLayout;

  /**
   * Nested binding produced by CamHeaderBinding.bind from the view with id headerLayout.
   */
  @NonNull
  public final CamHeaderBinding headerLayout;

  /**
   * Nested binding from IdCardLayoutBinding.bind; its root is the same view that bind found under
   * id idCardLayout.
   */
  @NonNull
  public final IdCardLayoutBinding idCardLayout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ProgressBar multiProgressBar;

  @NonNull
  public final ImageView mySquare;

  /**
   * Typed as ViewFinderOverlay from scannerUtils, so the lookup below succeeds only when the view
   * under id overlay is that class.
   */
  @NonNull
  public final ViewFinderOverlay overlay;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtBack;

  @NonNull
  public final TextView txtCountImages;

  @NonNull
  public final AppCompatTextView txtFiles;

  @NonNull
  public final AppCompatTextView txtGallery;

  @NonNull
  public final AppCompatTextView txtMultiplePages;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Called only at the end of bind, once every lookup and nested bind has succeeded, so none of
   * these arguments is null.
   */
  private FragmentScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull BookLayoutBinding bookLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout camLayout,
      @NonNull CircleImageView circleImage, @NonNull FloatingActionButton fabCamera,
      @NonNull ConstraintLayout forwardLayout, @NonNull CamGridBinding gridLayout,
      @NonNull CamHeaderBinding headerLayout, @NonNull IdCardLayoutBinding idCardLayout,
      @NonNull ImageView imgNext, @NonNull ProgressBar multiProgressBar, @NonNull ImageView mySquare,
      @NonNull ViewFinderOverlay overlay, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView txtBack, @NonNull TextView txtCountImages,
      @NonNull AppCompatTextView txtFiles, @NonNull AppCompatTextView txtGallery,
      @NonNull AppCompatTextView txtMultiplePages, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bookLayout = bookLayout;
    this.bottomLayout = bottomLayout;
    this.camLayout = camLayout;
    this.circleImage = circleImage;
    this.fabCamera = fabCamera;
    this.forwardLayout = forwardLayout;
    this.gridLayout = gridLayout;
    this.headerLayout = headerLayout;
    this.idCardLayout = idCardLayout;
    this.imgNext = imgNext;
    this.multiProgressBar = multiProgressBar;
    this.mySquare = mySquare;
    this.overlay = overlay;
    this.tabLayout = tabLayout;
    this.txtBack = txtBack;
    this.txtCountImages = txtCountImages;
    this.txtFiles = txtFiles;
    this.txtGallery = txtGallery;
    this.txtMultiplePages = txtMultiplePages;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so layout_ attributes on the root element get no container to apply to.
   */
  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this method, not the inflater, decides whether to add the
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup returned null; finishing it means the return ran,
    // so the code after the block only runs on failure.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bookLayout;
      // Fetched as a plain View because it is handed straight to BookLayoutBinding.bind rather
      // than stored.
      View bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside bookLayout surfaces from
      // BookLayoutBinding.bind even if a later top-level view is also missing.
      BookLayoutBinding binding_bookLayout = BookLayoutBinding.bind(bookLayout);

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camLayout;
      FrameLayout camLayout = ViewBindings.findChildViewById(rootView, id);
      if (camLayout == null) {
        break missingId;
      }

      id = R.id.circleImage;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      ConstraintLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      View gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }
      // Same pattern as bookLayout: null check first, then the nested bind on the found view.
      CamGridBinding binding_gridLayout = CamGridBinding.bind(gridLayout);

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CamHeaderBinding binding_headerLayout = CamHeaderBinding.bind(headerLayout);

      id = R.id.idCardLayout;
      View idCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardLayout == null) {
        break missingId;
      }
      // IdCardLayoutBinding.bind casts this view to ConstraintLayout and requires five descendants
      // of its own, so this step can throw ClassCastException or a NullPointerException naming an
      // id from that layout.
      IdCardLayoutBinding binding_idCardLayout = IdCardLayoutBinding.bind(idCardLayout);

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.multiProgressBar;
      ProgressBar multiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (multiProgressBar == null) {
        break missingId;
      }

      id = R.id.mySquare;
      ImageView mySquare = ViewBindings.findChildViewById(rootView, id);
      if (mySquare == null) {
        break missingId;
      }

      id = R.id.overlay;
      ViewFinderOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtBack;
      AppCompatTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtCountImages;
      TextView txtCountImages = ViewBindings.findChildViewById(rootView, id);
      if (txtCountImages == null) {
        break missingId;
      }

      id = R.id.txtFiles;
      AppCompatTextView txtFiles = ViewBindings.findChildViewById(rootView, id);
      if (txtFiles == null) {
        break missingId;
      }

      id = R.id.txtGallery;
      AppCompatTextView txtGallery = ViewBindings.findChildViewById(rootView, id);
      if (txtGallery == null) {
        break missingId;
      }

      id = R.id.txtMultiplePages;
      AppCompatTextView txtMultiplePages = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiplePages == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, go to the constructor, so callers reach
      // included children through fields such as idCardLayout.txtIdCard.
      return new FragmentScannerBinding((ConstraintLayout) rootView, bannerContainer, binding_bookLayout,
          bottomLayout, camLayout, circleImage, fabCamera, forwardLayout, binding_gridLayout,
          binding_headerLayout, binding_idCardLayout, imgNext, multiProgressBar, mySquare, overlay,
          tabLayout, txtBack, txtCountImages, txtFiles, txtGallery, txtMultiplePages, viewFinder);
    }
    // id holds the last lookup attempted; if viewFinder were missing, it would be R.id.viewFinder
    // and the message would end in id/viewFinder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
