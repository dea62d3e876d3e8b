/*
 * TextView with unchanged behavior; only the layout constructor is declared, so it is built from
 * XML attributes.
 */
package com.dravizo.wwht.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView.
 */
public class HaiTextView extends TextView {

    public HaiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
