package com.alralor.statusdownloader.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.alralor.statusdownloader.R;

public class Utils {

    /** Colours the status bar with the theme's colorPrimaryDark. */
    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
