/*
 * Wraps the views of the fragment_home_new layout in typed final fields, so callers reach them
 * without their own id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind can also be called on an already inflated view. It looks up fourteen child views by
 * id in a fixed order, then builds the object through the private constructor. Nothing changes
 * after construction, and a failed lookup aborts the whole bind with a NullPointerException naming
 * the first missing id.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import itech.pdfreader.editor.creator.R;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts the view it receives to ConstraintLayout
   * only after every child lookup has succeeded, so a root of another class throws
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child whose R.id name matches the field name exactly. A view
   * of a different class under that id in the layout fails with ClassCastException when bind
   * assigns it to the typed local.
   */
  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clMenubg;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout llPermissionNeeded;

  @NonNull
  public final TextView tvCompressPdf;

  @NonNull
  public final TextView tvImageToText;

  @NonNull
  public final TextView tvImagesToPdf;

  @NonNull
  public final TextView tvMergeToPdf;

  @NonNull
  public final TextView tvPermissionNeeded;

  @NonNull
  public final TextView tvScanId;

  @NonNull
  public final TextView tvSignPdf;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked
   * non-null before it reaches a field. Arguments are positional and many share a type, so
   * swapping two TextViews would still compile and bind the wrong views.
   */
  private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAllow,
      @NonNull ConstraintLayout clMenu, @NonNull ConstraintLayout clMenubg,
      @NonNull TabLayout homeTabLayout, @NonNull ViewPager2 homeViewPager, @NonNull LinearLayout layout1,
      @NonNull LinearLayout llPermissionNeeded, @NonNull TextView tvCompressPdf,
      @NonNull TextView tvImageToText, @NonNull TextView tvImagesToPdf, @NonNull TextView tvMergeToPdf,
      @NonNull TextView tvPermissionNeeded, @NonNull TextView tvScanId, @NonNull TextView tvSignPdf) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.clMenu = clMenu;
    this.clMenubg = clMenubg;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.layout1 = layout1;
    this.llPermissionNeeded = llPermissionNeeded;
    this.tvCompressPdf = tvCompressPdf;
    this.tvImageToText = tvImageToText;
    this.tvImagesToPdf = tvImagesToPdf;
    this.tvMergeToPdf = tvMergeToPdf;
    this.tvPermissionNeeded = tvPermissionNeeded;
    this.tvScanId = tvScanId;
    this.tvSignPdf = tvSignPdf;
  }

  /**
   * Returns the same ConstraintLayout object bind received, not a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_* attributes are not applied until it is added to some parent.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches and returns the layout root itself
    // rather than the parent. The parent only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Still holds the failing id when a lookup breaks out of the labelled block, so the code after
    // the block can report it.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call. The String local
    // named missingId below can coexist with this label because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.btnAllow;
      // Lookups stop at the first miss. If both clMenu and tvScanId were absent, only clMenu is
      // reported and tvScanId is never checked.
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.clMenu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.clMenubg;
      ConstraintLayout clMenubg = ViewBindings.findChildViewById(rootView, id);
      if (clMenubg == null) {
        break missingId;
      }

      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.llPermissionNeeded;
      LinearLayout llPermissionNeeded = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionNeeded == null) {
        break missingId;
      }

      id = R.id.tvCompressPdf;
      TextView tvCompressPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressPdf == null) {
        break missingId;
      }

      id = R.id.tvImageToText;
      TextView tvImageToText = ViewBindings.findChildViewById(rootView, id);
      if (tvImageToText == null) {
        break missingId;
      }

      id = R.id.tvImagesToPdf;
      TextView tvImagesToPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesToPdf == null) {
        break missingId;
      }

      id = R.id.tvMergeToPdf;
      TextView tvMergeToPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeToPdf == null) {
        break missingId;
      }

      id = R.id.tvPermissionNeeded;
      TextView tvPermissionNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNeeded == null) {
        break missingId;
      }

      id = R.id.tvScanId;
      TextView tvScanId = ViewBindings.findChildViewById(rootView, id);
      if (tvScanId == null) {
        break missingId;
      }

      id = R.id.tvSignPdf;
      TextView tvSignPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPdf == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, btnAllow, clMenu, clMenubg,
          homeTabLayout, homeViewPager, layout1, llPermissionNeeded, tvCompressPdf, tvImageToText,
          tvImagesToPdf, tvMergeToPdf, tvPermissionNeeded, tvScanId, tvSignPdf);
    }
    // getResourceName returns the package:type/entry form, so a missing tvSignPdf yields a message
    // ending in id/tvSignPdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
