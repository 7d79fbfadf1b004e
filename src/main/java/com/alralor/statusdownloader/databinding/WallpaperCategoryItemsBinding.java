/*
 * Binds the wallpaper_category_items layout, a LinearLayout root with two required children. bind
 * looks up indictor and then tvThemeName, and either returns a populated final instance or throws
 * with the name of the first ID that is missing. The inflate overloads inflate unattached and feed
 * the result to bind.
 */
package com.alralor.statusdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alralor.statusdownloader.R;

public final class WallpaperCategoryItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indictor;

  @NonNull
  public final TextView tvThemeName;

  private WallpaperCategoryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indictor, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.indictor = indictor;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperCategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperCategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind always receives the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wallpaper_category_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperCategoryItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indictor;
      LinearLayout indictor = rootView.findViewById(id);
      if (indictor == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      // Unlike in the other bindings, the root is cast only here, so a root that is not a
      // LinearLayout throws ClassCastException after both lookups succeed.
      return new WallpaperCategoryItemsBinding((LinearLayout) rootView, indictor, tvThemeName);
    }
    // Only reached by a break, with id holding whichever of the two IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
