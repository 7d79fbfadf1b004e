package com.alralor.statusdownloader.adapter;

import android.util.SparseBooleanArray;

/**
 * Gives the selection mode one handle on either grid adapter: the status photos or the saved
 * files.
 */
public class GenericAdapter {

    private ImageAdapter imageAdapter;
    private SavedAdapter savedAdapter;

    public GenericAdapter(ImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }

    public GenericAdapter(SavedAdapter savedAdapter) {
        this.savedAdapter = savedAdapter;
    }

    /** True for the saved files, whose selection is deleted rather than downloaded. */
    public boolean isSaved() {
        return savedAdapter != null;
    }

    public SparseBooleanArray getSelectedIds() {
        return isSaved() ? savedAdapter.getSelectedIds() : imageAdapter.getSelectedIds();
    }

    public void removeSelection() {
        if (isSaved()) {
            savedAdapter.removeSelection();
        } else {
            imageAdapter.removeSelection();
        }
    }
}
