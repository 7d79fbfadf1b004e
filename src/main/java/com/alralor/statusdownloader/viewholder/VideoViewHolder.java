/*
 * Caches the same four child views, found by the same ids, as ImageViewHolder; a RecyclerView
 * adapter can rebind recycled rows through these fields without new lookups.
 */
package com.alralor.statusdownloader.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.rounded_imageview.RoundedImageView;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView ivThumb;
    public RoundedImageView ivSelector;
    public LinearLayout llPlay;
    public RoundedImageView ivOverlay;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // These lookups run once per created holder, not on each bind; any id missing from the
        // inflated layout leaves its field null.
        ivThumb = itemView.findViewById(R.id.ivThumb);
        ivSelector = itemView.findViewById(R.id.ivSelector);
        llPlay = itemView.findViewById(R.id.llPlay);
        ivOverlay = itemView.findViewById(R.id.ivOverlay);

    }
}
