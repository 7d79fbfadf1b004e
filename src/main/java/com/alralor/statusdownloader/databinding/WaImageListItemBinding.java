/*
 * Wraps the wa_image_list_item layout, whose root is a CardView, in an immutable holder for its
 * five child views plus the root. The inflate overloads always inflate without attaching, attach
 * manually when asked, and delegate to bind. bind fails fast with an exception naming the first
 * missing ID.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.rounded_imageview.RoundedImageView;

public final class WaImageListItemBinding implements ViewBinding {
  /**
   * Same CardView as cvRootCard, because bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRootCard;

  @NonNull
  public final RoundedImageView ivOverlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView ivSelector;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llPlay;

  private WaImageListItemBinding(@NonNull CardView rootView, @NonNull CardView cvRootCard,
      @NonNull RoundedImageView ivOverlay, @NonNull ImageView ivPlay,
      @NonNull RoundedImageView ivSelector, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout llPlay) {
    this.rootView = rootView;
    this.cvRootCard = cvRootCard;
    this.ivOverlay = ivOverlay;
    this.ivPlay = ivPlay;
    this.ivSelector = ivSelector;
    this.ivThumb = ivThumb;
    this.llPlay = llPlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned root is the CardView itself, which
    // bind requires. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.wa_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root throws ClassCastException even
      // if every child exists.
      CardView cvRootCard = (CardView) rootView;

      // Each ID is stored before its lookup so that, after a break, id identifies the missing
      // view. The checks run in the order ivOverlay, ivPlay, ivSelector, ivThumb, llPlay.
      id = R.id.ivOverlay;
      RoundedImageView ivOverlay = rootView.findViewById(id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      RoundedImageView ivSelector = rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      return new WaImageListItemBinding((CardView) rootView, cvRootCard, ivOverlay, ivPlay,
          ivSelector, ivThumb, llPlay);
    }
    // Only reached by a break; the resource name of id makes the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
