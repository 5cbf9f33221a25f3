/*
 * Gives the seal-creation screen typed access to its views. inflate builds the tree from
 * R.layout.activity_create_seal and passes the root to bind, which looks up all ten required views
 * by id and hands them to the private constructor. Every field is a plain view with no nested
 * binding, and each is non-null and fixed once set. If any lookup fails, bind throws instead of
 * returning.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stickers.StickerView;

import itech.pdfreader.editor.creator.R;

public final class ActivityCreateSealBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerIncluded;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View separationView;

  /**
   * Declared as StickerView, so the view with this id in the layout must be that class or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvImportSeal;

  @NonNull
  public final TextView txtTitle;

  /**
   * Must be a PreviewView in the layout, for the same reason.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivityCreateSealBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerIncluded, @NonNull FloatingActionButton fabCamera,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView image, @NonNull ImageView imgBack,
      @NonNull View separationView, @NonNull StickerView stickerView,
      @NonNull TextView tvImportSeal, @NonNull TextView txtTitle, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.bannerIncluded = bannerIncluded;
    this.fabCamera = fabCamera;
    this.headerLayout = headerLayout;
    this.image = image;
    this.imgBack = imgBack;
    this.separationView = separationView;
    this.stickerView = stickerView;
    this.tvImportSeal = tvImportSeal;
    this.txtTitle = txtTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent.
    // parent, when given, supplies layout parameters, and it must be non-null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_create_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, since lookups search beneath it. The first null
   * lookup exits the labeled block with id still set, so with fabCamera and viewFinder both
   * missing the message names fabCamera.
   */
  @NonNull
  public static ActivityCreateSealBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bannerIncluded;
      FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bannerIncluded == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      // The generic lookup casts to the declared type. A view found under this id that is not a
      // FloatingActionButton throws ClassCastException, not the missing-view exception.
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tvImportSeal;
      TextView tvImportSeal = ViewBindings.findChildViewById(rootView, id);
      if (tvImportSeal == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view. image and imgBack are both ImageView,
      // and tvImportSeal and txtTitle are both TextView, so swapped arguments here would still
      // compile; keep the order matched to the constructor.
      return new ActivityCreateSealBinding((ConstraintLayout) rootView, bannerIncluded, fabCamera,
          headerLayout, image, imgBack, separationView, stickerView, tvImportSeal, txtTitle,
          viewFinder);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
