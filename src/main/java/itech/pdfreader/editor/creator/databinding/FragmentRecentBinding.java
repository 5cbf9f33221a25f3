/*
 * Gives typed access to the views of the fragment_recent layout so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds seven
 * required children, casts the root to ConstraintLayout and stores everything in final fields
 * through the private constructor. Instances come only from these static methods, and getRoot
 * returns the top of the tree.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class FragmentRecentBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerIncluded;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final LinearLayout llPermissionNeeded;

  @NonNull
  public final View separationView;

  @NonNull
  public final TextView tvPermissionNeeded;

  /**
   * Private so a binding exists only after bind has found every child; the fields are then final
   * and non-null for the binding's lifetime.
   */
  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerIncluded, @NonNull Button btnAllow,
      @NonNull TabLayout homeTabLayout, @NonNull ViewPager2 homeViewPager,
      @NonNull LinearLayout llPermissionNeeded, @NonNull View separationView,
      @NonNull TextView tvPermissionNeeded) {
    this.rootView = rootView;
    this.bannerIncluded = bannerIncluded;
    this.btnAllow = btnAllow;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.llPermissionNeeded = llPermissionNeeded;
    this.separationView = separationView;
    this.tvPermissionNeeded = tvPermissionNeeded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and the layout_
   * attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params generated by that
   * parent, and adds it manually when asked; attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skips the return and reaches the throw
    // with id still set to that lookup, so the first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.bannerIncluded;
      FrameLayout bannerIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bannerIncluded == null) {
        break missingId;
      }

      id = R.id.btnAllow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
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

      id = R.id.llPermissionNeeded;
      LinearLayout llPermissionNeeded = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionNeeded == null) {
        break missingId;
      }

      id = R.id.separationView;
      View separationView = ViewBindings.findChildViewById(rootView, id);
      if (separationView == null) {
        break missingId;
      }

      id = R.id.tvPermissionNeeded;
      TextView tvPermissionNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNeeded == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
      // children were found.
      return new FragmentRecentBinding((ConstraintLayout) rootView, bannerIncluded, btnAllow,
          homeTabLayout, homeViewPager, llPermissionNeeded, separationView, tvPermissionNeeded);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing btnAllow
    // is reported under a name ending in id/btnAllow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
