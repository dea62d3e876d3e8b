/*
 * TextView that draws a line through its text from construction on.
 */
package com.dravizo.wwht.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is struck through.
 */
public class StrikeThruTextView extends TextView {

    public StrikeThruTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OR keeps the paint's existing flags and adds only the strike-through bit.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
