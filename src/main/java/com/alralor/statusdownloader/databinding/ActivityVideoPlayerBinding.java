/*
 * Exposes the video player screen under a RelativeLayout root. The fields cover a VideoView, a
 * toolbar, the play/pause, delete, set and share icons, a delete label and the llPanel layout.
 * inflate creates the tree and passes it to bind. bind resolves the eight children in a fixed
 * order and builds the binding only when every one exists. A missing child ends the sequence, and
 * the exception reports its resource name. Six of these ids also appear in
 * ActivityImageDisplayBinding's lookups, there searched in its own layout.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteStatus;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSetStatus;

  @NonNull
  public final ImageView ivShareStatus;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final VideoView player;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so every instance comes from bind with all eight views already confirmed non-null.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteStatus, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivSetStatus, @NonNull ImageView ivShareStatus,
      @NonNull LinearLayout llPanel, @NonNull VideoView player, @NonNull Toolbar toolbar,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivDeleteStatus = ivDeleteStatus;
    this.ivPlayPause = ivPlayPause;
    this.ivSetStatus = ivSetStatus;
    this.ivShareStatus = ivShareStatus;
    this.llPanel = llPanel;
    this.player = player;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDeleteStatus;
      ImageView ivDeleteStatus = rootView.findViewById(id);
      if (ivDeleteStatus == null) {
        break missingId;
      }

      // ivPlayPause is the one icon this screen has beyond the image display screen's set; it is
      // checked second, right after the delete icon.
      id = R.id.ivPlayPause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSetStatus;
      ImageView ivSetStatus = rootView.findViewById(id);
      if (ivSetStatus == null) {
        break missingId;
      }

      id = R.id.ivShareStatus;
      ImageView ivShareStatus = rootView.findViewById(id);
      if (ivShareStatus == null) {
        break missingId;
      }

      id = R.id.llPanel;
      LinearLayout llPanel = rootView.findViewById(id);
      if (llPanel == null) {
        break missingId;
      }

      // findViewById casts to VideoView unchecked, so a view with id player of another type fails
      // with ClassCastException.
      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, ivDeleteStatus, ivPlayPause,
          ivSetStatus, ivShareStatus, llPanel, player, toolbar, tvDelete);
    }
    // A missing toolbar leaves id as R.id.toolbar, so the message names it and tvDelete is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
