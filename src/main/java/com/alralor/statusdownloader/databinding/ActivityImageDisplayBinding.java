/*
 * Gives typed access to the image display screen: the photo view, a toolbar, the llPanel layout,
 * the delete, set and share icons, and a delete label. inflate builds the layout and passes it to
 * bind. bind checks the seven required children in a fixed order and builds the binding only once
 * all are found. Otherwise it throws, naming the first absent id.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;

public final class ActivityImageDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteStatus;

  @NonNull
  public final ImageView ivSetStatus;

  @NonNull
  public final ImageView ivShareStatus;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ActivityImageDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteStatus, @NonNull ImageView ivSetStatus,
      @NonNull ImageView ivShareStatus, @NonNull LinearLayout llPanel, @NonNull ImageView photo,
      @NonNull Toolbar toolbar, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivDeleteStatus = ivDeleteStatus;
    this.ivSetStatus = ivSetStatus;
    this.ivShareStatus = ivShareStatus;
    this.llPanel = llPanel;
    this.photo = photo;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure, so a layout missing both ivSetStatus and tvDelete
      // reports only ivSetStatus.
      id = R.id.ivDeleteStatus;
      ImageView ivDeleteStatus = rootView.findViewById(id);
      if (ivDeleteStatus == null) {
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

      // findViewById matches the root itself or any descendant, so photo need not be a direct
      // child of the root.
      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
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

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout, since
      // the constructor and getRoot require that type.
      return new ActivityImageDisplayBinding((RelativeLayout) rootView, ivDeleteStatus, ivSetStatus,
          ivShareStatus, llPanel, photo, toolbar, tvDelete);
    }
    // id always holds the value assigned just before the failed check; getResourceName turns it
    // into the package-qualified name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
