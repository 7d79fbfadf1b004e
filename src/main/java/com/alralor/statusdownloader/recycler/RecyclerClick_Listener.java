package com.alralor.statusdownloader.recycler;

import android.view.View;

/**
 * Row clicks reported by RecyclerTouchListener. A screen without selection leaves long presses
 * unhandled.
 */
public interface RecyclerClick_Listener {

    void onClick(View view, int position);

    default void onLongClick(View view, int position) {
    }
}
