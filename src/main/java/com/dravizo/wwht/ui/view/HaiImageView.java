/*
 * ImageView with unchanged behavior; only the layout constructor is declared, so it is built from
 * XML attributes.
 */
package com.dravizo.wwht.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's ImageView.
 */
public class HaiImageView extends ImageView {

    public HaiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
