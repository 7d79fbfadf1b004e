/*
 * Binds saved items to grid cells using the video item layout, with Glide thumbnails and a play
 * badge set by the model's isThumbVideo flag rather than by the path. Selection is a set of
 * adapter positions in a SparseBooleanArray, and each change calls notifyDataSetChanged so all
 * cells redraw their selector and overlay. The constructor keeps the caller's list by reference,
 * so updateData edits that list in place.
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
import com.alralor.statusdownloader.viewholder.VideoViewHolder;

import java.util.ArrayList;

public class SavedAdapter extends RecyclerView.Adapter<VideoViewHolder>{

    private ArrayList<WAImageModel> arrayList;
    private Context context;

    /**
     * Only true entries are stored, since selectView deletes on false, so getSelectedCount is the
     * number of selected positions.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public SavedAdapter(Context context, ArrayList<WAImageModel> arrayList) {
        this.mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder vh, int position) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(context).load(arrayList.get(position).getPath()).apply(requestOptions).into(vh.ivThumb);
        // The badge follows the model flag, so it does not depend on the file name or its case.
        if (arrayList.get(position).isThumbVideo())
            vh.llPlay.setVisibility(View.VISIBLE);
        else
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
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wa_video_list_item, viewGroup, false);
        return new VideoViewHolder(view);
    }


    public void toggleSelection(int position) {
        // A missing key reads as false, so toggling an unselected position stores it and toggling
        // it again deletes it.
        this.selectView(position, !this.mSelectedItemsIds.get(position));
    }


    public void removeSelection() {
        // A new array is created, so the object returned earlier by getSelectedIds is left holding
        // the old selection.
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
        // This is the live array, not a copy, so later selection changes show through it.
        return this.mSelectedItemsIds;
    }

    public WAImageModel getItem(int position) {
        return this.arrayList.get(position);
    }
    public void updateData(ArrayList<WAImageModel> arrayList) {
        // Passing this adapter's own list would empty it, because clear runs before addAll.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

}
