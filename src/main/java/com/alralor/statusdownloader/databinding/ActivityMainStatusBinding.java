/*
 * Maps the status screen layout, rooted in a CoordinatorLayout, to fields for its app bar,
 * toolbar, tab strip and view pager, plus a loader LinearLayout and a progress bar. inflate builds
 * the tree from R.layout.activity_main_status and delegates to bind. bind fetches six required
 * children by id in order and constructs the binding only when none is missing. The tab, toolbar
 * and pager ids are the same ones ActivityBinding looks up, here searched in a different layout.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alralor.statusdownloader.R;

public final class ActivityMainStatusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final ProgressBar progressbarWa;

  @NonNull
  public final TabLayout tabLayoutWa;

  @NonNull
  public final Toolbar toolbarStatus;

  @NonNull
  public final ViewPager viewPagerWa;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityMainStatusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout llLoader,
      @NonNull ProgressBar progressbarWa, @NonNull TabLayout tabLayoutWa,
      @NonNull Toolbar toolbarStatus, @NonNull ViewPager viewPagerWa) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llLoader = llLoader;
    this.progressbarWa = progressbarWa;
    this.tabLayoutWa = tabLayoutWa;
    this.toolbarStatus = toolbarStatus;
    this.viewPagerWa = viewPagerWa;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns a CoordinatorLayout rather than a RelativeLayout, so code expecting the other
    // screens' root type must not assume it here.
    return rootView;
  }

  @NonNull
  public static ActivityMainStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it; otherwise
    // the root is returned detached.
    View root = inflater.inflate(R.layout.activity_main_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The app bar is checked first; if the layout lacks it, no other view is searched and the
      // message names appbar.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.llLoader;
      LinearLayout llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }

      // The resource id progressbar_wa feeds the field progressbarWa; the lookup goes by the
      // resource name.
      id = R.id.progressbar_wa;
      ProgressBar progressbarWa = rootView.findViewById(id);
      if (progressbarWa == null) {
        break missingId;
      }

      id = R.id.tab_layout_wa;
      TabLayout tabLayoutWa = rootView.findViewById(id);
      if (tabLayoutWa == null) {
        break missingId;
      }

      id = R.id.toolbarStatus;
      Toolbar toolbarStatus = rootView.findViewById(id);
      if (toolbarStatus == null) {
        break missingId;
      }

      id = R.id.viewPager_wa;
      ViewPager viewPagerWa = rootView.findViewById(id);
      if (viewPagerWa == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new ActivityMainStatusBinding((CoordinatorLayout) rootView, appbar, llLoader,
          progressbarWa, tabLayoutWa, toolbarStatus, viewPagerWa);
    }
    // id is the value set just before the failed check; for a missing view pager it is
    // R.id.viewPager_wa, and getResourceName yields its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
