/*
 * Binds the fragment_wa_video layout: both inflate overloads inflate it unattached, optionally add
 * it to the parent, then pass the root to bind. bind checks six child IDs in turn and builds one
 * immutable instance whose public fields reference those views. It throws if any view is absent,
 * so callers can use every field without null checks.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;

public final class FragmentWaVideoBinding implements ViewBinding {
  /**
   * Shared with fragmentWaVideo, because bind hands the same cast root to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adaptivebanner;

  @NonNull
  public final RelativeLayout fragmentWaVideo;

  @NonNull
  public final RecyclerView recyclerviewWaVideo;

  @NonNull
  public final SwipeRefreshLayout refWaVideo;

  @NonNull
  public final LinearLayout rlNovideo;

  @NonNull
  public final Toolbar tbViewSavedData;

  @NonNull
  public final TextView tvWhoops;

  private FragmentWaVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adaptivebanner, @NonNull RelativeLayout fragmentWaVideo,
      @NonNull RecyclerView recyclerviewWaVideo, @NonNull SwipeRefreshLayout refWaVideo,
      @NonNull LinearLayout rlNovideo, @NonNull Toolbar tbViewSavedData,
      @NonNull TextView tvWhoops) {
    this.rootView = rootView;
    this.adaptivebanner = adaptivebanner;
    this.fragmentWaVideo = fragmentWaVideo;
    this.recyclerviewWaVideo = recyclerviewWaVideo;
    this.refWaVideo = refWaVideo;
    this.rlNovideo = rlNovideo;
    this.tbViewSavedData = tbViewSavedData;
    this.tvWhoops = tvWhoops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot to
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the later addView is the only attach
    // step and bind always sees the layout root.
    View root = inflater.inflate(R.layout.fragment_wa_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID. For example, if ref_wa_video
    // is missing, the lookups for rl_novideo, tbViewSavedData and tvWhoops never run.
    missingId: {
      id = R.id.adaptivebanner;
      FrameLayout adaptivebanner = rootView.findViewById(id);
      if (adaptivebanner == null) {
        break missingId;
      }

      // The root doubles as this field and is cast without a null check; a root of a different
      // type fails with ClassCastException.
      RelativeLayout fragmentWaVideo = (RelativeLayout) rootView;

      id = R.id.recyclerview_wa_video;
      RecyclerView recyclerviewWaVideo = rootView.findViewById(id);
      if (recyclerviewWaVideo == null) {
        break missingId;
      }

      id = R.id.ref_wa_video;
      SwipeRefreshLayout refWaVideo = rootView.findViewById(id);
      if (refWaVideo == null) {
        break missingId;
      }

      id = R.id.rl_novideo;
      LinearLayout rlNovideo = rootView.findViewById(id);
      if (rlNovideo == null) {
        break missingId;
      }

      id = R.id.tbViewSavedData;
      Toolbar tbViewSavedData = rootView.findViewById(id);
      if (tbViewSavedData == null) {
        break missingId;
      }

      id = R.id.tvWhoops;
      TextView tvWhoops = rootView.findViewById(id);
      if (tvWhoops == null) {
        break missingId;
      }

      return new FragmentWaVideoBinding((RelativeLayout) rootView, adaptivebanner, fragmentWaVideo,
          recyclerviewWaVideo, refWaVideo, rlNovideo, tbViewSavedData, tvWhoops);
    }
    // Only reached by a break; getResourceName gives the entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
