/*
 * Caches four child views of one row, looked up by id once when the holder is built, so a
 * RecyclerView adapter can rebind recycled rows without searching the view tree again.
 */
package com.alralor.statusdownloader.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.rounded_imageview.RoundedImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public RoundedImageView ivThumb;
    public RoundedImageView ivSelector;
    public LinearLayout llPlay;
    public RoundedImageView ivOverlay;

    public ImageViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout has no view with that id, so the row
        // layout must define all four ids.
        ivThumb = itemView.findViewById(R.id.ivThumb);
        ivSelector = itemView.findViewById(R.id.ivSelector);
        llPlay = itemView.findViewById(R.id.llPlay);
        ivOverlay = itemView.findViewById(R.id.ivOverlay);
    }
}
