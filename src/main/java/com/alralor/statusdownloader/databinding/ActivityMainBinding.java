/*
 * Provides typed handles to the main screen layout: a toolbar, the llData LinearLayout, the
 * rlViewPhotos and rlViewVideos containers, and the ivPhotos and ivVideo images. Both inflate
 * overloads end in bind. bind looks up the six children in sequence and returns a binding only
 * when all exist. The first missing one aborts with its resource name in a NullPointerException.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RelativeLayout rlViewPhotos;

  @NonNull
  public final RelativeLayout rlViewVideos;

  @NonNull
  public final Toolbar tbMainScreen;

  /**
   * Private so the only way to obtain an instance is bind, after every required view has been
   * found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhotos,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llData,
      @NonNull RelativeLayout rlViewPhotos, @NonNull RelativeLayout rlViewVideos,
      @NonNull Toolbar tbMainScreen) {
    this.rootView = rootView;
    this.ivPhotos = ivPhotos;
    this.ivVideo = ivVideo;
    this.llData = llData;
    this.rlViewPhotos = rlViewPhotos;
    this.rlViewVideos = rlViewVideos;
    this.tbMainScreen = tbMainScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without a parent's layout params; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPhotos;
      ImageView ivPhotos = rootView.findViewById(id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // The lookup uses the resource name ll_data, not the field name llData.
      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rlViewPhotos;
      RelativeLayout rlViewPhotos = rootView.findViewById(id);
      if (rlViewPhotos == null) {
        break missingId;
      }

      id = R.id.rlViewVideos;
      RelativeLayout rlViewVideos = rootView.findViewById(id);
      if (rlViewVideos == null) {
        break missingId;
      }

      id = R.id.tbMainScreen;
      Toolbar tbMainScreen = rootView.findViewById(id);
      if (tbMainScreen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, ivPhotos, ivVideo, llData,
          rlViewPhotos, rlViewVideos, tbMainScreen);
    }
    // If rlViewVideos is absent, id holds R.id.rlViewVideos here and tbMainScreen was never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
