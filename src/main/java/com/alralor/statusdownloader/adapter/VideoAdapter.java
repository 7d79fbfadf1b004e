/*
 * Backs the grid in ViewAllVideoActivity: it binds each WAImageModel path to a Glide thumbnail in
 * the image item layout, shows a play badge for paths ending in mp4, and draws the selection
 * state. The list passed in is the activity's arrayList itself, so updateData also clears the
 * activity's list, which refresh relies on before rescanning. Selection lives in a
 * SparseBooleanArray of positions, and every change triggers a full notifyDataSetChanged.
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

public class VideoAdapter extends RecyclerView.Adapter<ImageViewHolder>{

    private ArrayList<WAImageModel> arrayList;
    private Context context;
    /**
     * Only selected positions are kept, so size() gives the selected count. The keys are not
     * remapped when updateData replaces the items.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public VideoAdapter(Context context, ArrayList<WAImageModel> arrayList) {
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
        // Matches on the bare suffix, case-sensitive, so .mkv and .gif items from getStatus show
        // no play badge.
        if (arrayList.get(position).getPath().endsWith("mp4")) {
            vh.llPlay.setVisibility(View.VISIBLE);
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
        // A missing key reads as false, so position 2 unselected becomes selectView(2, true).
        this.selectView(position, !this.mSelectedItemsIds.get(position));
    }


    public void removeSelection() {
        // Swapping in a new array means earlier getSelectedIds results keep the old entries.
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
        return this.mSelectedItemsIds;
    }

    public WAImageModel getItem(int position) {
        return this.arrayList.get(position);
    }
    public void updateData(ArrayList<WAImageModel> arrayList) {
        // Clearing here also empties the activity's arrayList, because both refer to the same
        // list; with the empty list that refresh passes, nothing is added back.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }
}
