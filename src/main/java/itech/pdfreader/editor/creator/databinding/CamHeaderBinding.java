/*
 * Turns the camera header layout into a set of typed view fields. Both inflate forms end in bind,
 * which resolves the five buttons in order and creates the binding only if every one of them is
 * found. Callers then use the public fields, and getRoot() for the header as a whole.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

/**
 * Holds the camera header of R.layout.cam_header: close, flash, resolution, grid and camera
 * switch. FragmentScannerBinding binds an included copy of it as headerLayout.
 */
public final class CamHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCamRotate;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgHD;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private CamHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCamRotate,
      @NonNull ImageView imgClose, @NonNull ImageView imgFlash, @NonNull ImageView imgGrid,
      @NonNull ImageView imgHD) {
    this.rootView = rootView;
    this.imgCamRotate = imgCamRotate;
    this.imgClose = imgClose;
    this.imgFlash = imgFlash;
    this.imgGrid = imgGrid;
    this.imgHD = imgHD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that holds all five header buttons.
    return rootView;
  }

  @NonNull
  public static CamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the no-parent case: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's own view. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cam_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups go in field order and stop at the first view not found, leaving its id in id.
    missingId: {
      id = R.id.imgCamRotate;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches, which ends the lookups here.
      ImageView imgCamRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgCamRotate == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgGrid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all five views exist.
      id = R.id.imgHD;
      ImageView imgHD = ViewBindings.findChildViewById(rootView, id);
      if (imgHD == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new CamHeaderBinding((ConstraintLayout) rootView, imgCamRotate, imgClose, imgFlash,
          imgGrid, imgHD);
    }
    // Only reached by a break. The full resource name, such as one ending in id/imgFlash, goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
