/*
 * Gives typed references to the views of the fragment_wa_image layout. Either inflate overload
 * builds the tree unattached, optionally adds it to the parent, and hands the root to bind, which
 * can also be called on a tree inflated elsewhere. bind resolves nine child IDs in a fixed order
 * and fills the private constructor's final fields once. A missing child aborts with an exception
 * naming its resource, so a returned binding never holds a null view.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;

public final class FragmentWaImageBinding implements ViewBinding {
  /**
   * Same object as fragmentWaImage, since bind passes the cast root for both. getRoot returns it
   * so the caller can attach it to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adaptivebanner;

  @NonNull
  public final Button btnOpenWhatsApp;

  @NonNull
  public final RelativeLayout fragmentWaImage;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final ProgressBar progressbarWa;

  @NonNull
  public final RecyclerView recyclerviewWaImage;

  @NonNull
  public final SwipeRefreshLayout ref;

  @NonNull
  public final LinearLayout rlNovideo;

  @NonNull
  public final Toolbar tbViewAllPhotos;

  @NonNull
  public final TextView tvWhoops;

  private FragmentWaImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adaptivebanner, @NonNull Button btnOpenWhatsApp,
      @NonNull RelativeLayout fragmentWaImage, @NonNull LinearLayout llLoader,
      @NonNull ProgressBar progressbarWa, @NonNull RecyclerView recyclerviewWaImage,
      @NonNull SwipeRefreshLayout ref, @NonNull LinearLayout rlNovideo,
      @NonNull Toolbar tbViewAllPhotos, @NonNull TextView tvWhoops) {
    this.rootView = rootView;
    this.adaptivebanner = adaptivebanner;
    this.btnOpenWhatsApp = btnOpenWhatsApp;
    this.fragmentWaImage = fragmentWaImage;
    this.llLoader = llLoader;
    this.progressbarWa = progressbarWa;
    this.recyclerviewWaImage = recyclerviewWaImage;
    this.ref = ref;
    this.rlNovideo = rlNovideo;
    this.tbViewAllPhotos = tbViewAllPhotos;
    this.tvWhoops = tvWhoops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes get no layout params from a container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own top view, which is what bind
    // expects; parent only supplies layout params. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_wa_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id naming the first missing view in declaration order and skips the
    // remaining lookups.
    missingId: {
      id = R.id.adaptivebanner;
      FrameLayout adaptivebanner = rootView.findViewById(id);
      if (adaptivebanner == null) {
        break missingId;
      }

      id = R.id.btnOpenWhatsApp;
      Button btnOpenWhatsApp = rootView.findViewById(id);
      if (btnOpenWhatsApp == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check. A root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout fragmentWaImage = (RelativeLayout) rootView;

      id = R.id.llLoader;
      LinearLayout llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.progressbar_wa;
      ProgressBar progressbarWa = rootView.findViewById(id);
      if (progressbarWa == null) {
        break missingId;
      }

      id = R.id.recyclerview_wa_image;
      RecyclerView recyclerviewWaImage = rootView.findViewById(id);
      if (recyclerviewWaImage == null) {
        break missingId;
      }

      id = R.id.ref;
      SwipeRefreshLayout ref = rootView.findViewById(id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.rl_novideo;
      LinearLayout rlNovideo = rootView.findViewById(id);
      if (rlNovideo == null) {
        break missingId;
      }

      id = R.id.tbViewAllPhotos;
      Toolbar tbViewAllPhotos = rootView.findViewById(id);
      if (tbViewAllPhotos == null) {
        break missingId;
      }

      id = R.id.tvWhoops;
      TextView tvWhoops = rootView.findViewById(id);
      if (tvWhoops == null) {
        break missingId;
      }

      return new FragmentWaImageBinding((RelativeLayout) rootView, adaptivebanner, btnOpenWhatsApp,
          fragmentWaImage, llLoader, progressbarWa, recyclerviewWaImage, ref, rlNovideo,
          tbViewAllPhotos, tvWhoops);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
