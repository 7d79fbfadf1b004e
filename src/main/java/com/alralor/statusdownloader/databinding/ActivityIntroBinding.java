/*
 * Binds the intro screen layout to typed fields. The fields cover a view pager, a CircleIndicator,
 * the bottom LinearLayout, its container and separator, and the back, next, skip and done
 * controls. inflate creates the view tree and hands it to bind. bind resolves nine required
 * children by id, one after another, and constructs the binding only after every lookup succeeds.
 * A missing child stops the sequence and raises a NullPointerException carrying that child's
 * resource name. Views after the missing one are never searched.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alralor.statusdownloader.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView bottomSeparator;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final CircleIndicator indicatorDefault;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which guarantees every field passed here is
   * non-null.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout bottom, @NonNull FrameLayout bottomContainer,
      @NonNull TextView bottomSeparator, @NonNull Button btnDone, @NonNull Button btnSkip,
      @NonNull ImageButton ibNext, @NonNull CircleIndicator indicatorDefault,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.bottomContainer = bottomContainer;
    this.bottomSeparator = bottomSeparator;
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
    this.ibNext = ibNext;
    this.indicatorDefault = indicatorDefault;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create suitable layout params without attaching; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // back is searched first; if it is missing, the block exits at once and none of the other
      // eight views are looked up.
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      TextView bottomSeparator = rootView.findViewById(id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Suppose btnDone is absent and the rest are present. The break here leaves id equal to
      // R.id.btnDone, so the exception names it even though btnSkip and later views exist.
      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ibNext;
      ImageButton ibNext = rootView.findViewById(id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.indicator_default;
      // findViewById returns its result unchecked, so a view with this id that is not a
      // CircleIndicator fails here with ClassCastException.
      CircleIndicator indicatorDefault = rootView.findViewById(id);
      if (indicatorDefault == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout, which getRoot's return type requires.
      return new ActivityIntroBinding((RelativeLayout) rootView, back, bottom, bottomContainer,
          bottomSeparator, btnDone, btnSkip, ibNext, indicatorDefault, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
