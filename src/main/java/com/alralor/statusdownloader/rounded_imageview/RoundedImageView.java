package com.alralor.statusdownloader.rounded_imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rounded-corner image view, as layouts and view holders name it: the
 * roundedimageview library's view.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
