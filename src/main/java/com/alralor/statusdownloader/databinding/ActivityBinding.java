/*
 * Gives typed access to the activity layout's tab strip, toolbar and view pager under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id, returning a filled binding or throwing with the first missing child's
 * name.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alralor.statusdownloader.R;

public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both arguments,
   * so root and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabLayout tabLayoutWa;

  @NonNull
  public final Toolbar toolbarStatus;

  @NonNull
  public final ViewPager viewPagerWa;

  private ActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TabLayout tabLayoutWa, @NonNull Toolbar toolbarStatus,
      @NonNull ViewPager viewPagerWa) {
    this.rootView = rootView;
    this.root = root;
    this.tabLayoutWa = tabLayoutWa;
    this.toolbarStatus = toolbarStatus;
    this.viewPagerWa = viewPagerWa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    RelativeLayout root = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException instead of the missing-view message.
    int id;
    missingId: {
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

      return new ActivityBinding((RelativeLayout) rootView, root, tabLayoutWa, toolbarStatus,
          viewPagerWa);
    }
    // If the toolbar is absent, id still holds R.id.toolbarStatus here, so the message names it
    // and the view pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
