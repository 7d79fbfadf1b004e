/*
 * Binds the splash layout to four CircleImageView fields and a LinearLayout under a RelativeLayout
 * root. inflate creates the view tree and delegates to bind. bind resolves the five children in
 * order and throws on the first that is absent.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.util.CircleImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivImg1;

  @NonNull
  public final CircleImageView ivImg2;

  @NonNull
  public final CircleImageView ivImg3;

  @NonNull
  public final CircleImageView ivImg4;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Private so instances exist only after bind has confirmed all five children are present.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivImg1, @NonNull CircleImageView ivImg2,
      @NonNull CircleImageView ivImg3, @NonNull CircleImageView ivImg4,
      @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImg1;
      // findViewById's result is cast to CircleImageView unchecked, so a view with this id of
      // another type fails with ClassCastException.
      CircleImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.ivImg2;
      CircleImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.ivImg3;
      CircleImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.ivImg4;
      CircleImageView ivImg4 = rootView.findViewById(id);
      if (ivImg4 == null) {
        break missingId;
      }

      // If only linearLayout1 is missing, all four images are found first and the break leaves id
      // equal to R.id.linearLayout1.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivImg1, ivImg2, ivImg3, ivImg4,
          linearLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
