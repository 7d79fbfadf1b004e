/*
 * Binds status items to grid cells with Glide thumbnails and tracks a multi-selection keyed by
 * adapter position. The caller's list is kept by reference, so updateData changes the caller's
 * list too. Each selection change calls notifyDataSetChanged, so every bound cell redraws its
 * selector and overlay.
 */
package com.alralor.statusdownloader.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.model.WAImageModel;
import com.alralor.statusdownloader.viewholder.ImageViewHolder;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder>{

    private ArrayList<WAImageModel> arrayList;
    private Context context;
    /**
     * Holds only selected positions, because selectView deletes the key on false; size() is
     * therefore the selected count. Keys are positions, not items, so updateData leaves them at
     * the same indices.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public ImageAdapter(Context context, ArrayList<WAImageModel> arrayList) {
        this.mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder vh, int position) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(context).load(arrayList.get(position).getPath()).apply(requestOptions).into(vh.ivThumb);
        // The suffix test has no dot and no case folding, so any path ending in mp4 shows the play
        // badge and one ending in .MP4 does not.
        if (arrayList.get(position).getPath().endsWith("mp4")) {
            vh.llPlay.setVisibility(View.VISIBLE);
            // bringToFront keeps the play badge drawn above the thumbnail in the cell.
            vh.llPlay.bringToFront();
        } else
            vh.llPlay.setVisibility(View.GONE);
        if (mSelectedItemsIds.get(position)) {
            vh.ivSelector.setSelected(true);
            vh.ivOverlay.setVisibility(View.VISIBLE);
            vh.ivOverlay.setSelected(true);
        } else {
            vh.ivSelector.setSelected(false);
            vh.ivOverlay.setVisibility(View.GONE);
            vh.ivOverlay.setSelected(false);
            // Only unselected cells get this listener, and its body is empty.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wa_image_list_item, viewGroup, false);
        return new ImageViewHolder(view);
    }

    public void selectAll() {

    }

    public void toggleSelection(int position) {
        // get returns false for a missing key, so for an unselected position 3 this becomes
        // selectView(3, true) and the key is stored.
        this.selectView(position, !this.mSelectedItemsIds.get(position));
    }


    public void removeSelection() {
        // Replaces the array instead of clearing it, so a reference returned earlier by
        // getSelectedIds keeps the old selection.
        this.mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }


    public void selectView(int position, boolean value) {
        if (value)
            this.mSelectedItemsIds.put(position, value);
        else
            this.mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return this.mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, so later toggles change what the caller holds until
        // removeSelection swaps it out.
        return this.mSelectedItemsIds;
    }

    public WAImageModel getItem(int position) {
        return this.arrayList.get(position);
    }
    public void updateData(ArrayList<WAImageModel> arrayList) {
        // If the argument is this same list, clear empties it before addAll runs, and the result
        // is empty.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }
}
