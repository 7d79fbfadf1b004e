package com.alralor.statusdownloader.util;

import android.app.Activity;

import com.alralor.statusdownloader.activity.ViewAllPhotoActivity;
import com.alralor.statusdownloader.activity.ViewAllSavedDataActivity;

/**
 * Lets the selection mode reach the screen that started it.
 */
public class InstanceHandler {

    private Activity activity;

    public InstanceHandler(Activity activity) {
        this.activity = activity;
    }

    public void selectAll() {
        if (activity instanceof ViewAllPhotoActivity) {
            ((ViewAllPhotoActivity) activity).onAllListItemSelected();
        }
    }

    /** Rebuilds the saved files' list after its selection was deleted. */
    public void refresh() {
        if (activity instanceof ViewAllSavedDataActivity) {
            ((ViewAllSavedDataActivity) activity).refresh();
        }
    }

    /** Called when the mode ends, so that the screen's next selection starts a new one. */
    public void setNullToActionMode() {
        if (activity instanceof ViewAllPhotoActivity) {
            ViewAllPhotoActivity.mActionMode = null;
        } else if (activity instanceof ViewAllSavedDataActivity) {
            ViewAllSavedDataActivity.mActionMode = null;
        }
    }
}
