/*
 * Page header view. It inflates its own layout into itself, then lets callers set the title, set
 * the right-hand text and its color, and read that text back. HeadClickListener turns taps on the
 * right-hand text into a single callback.
 */
package com.dravizo.wwht.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravizo.wwht.R;

/**
 * 页面顶部: the title, and a right text that can be tapped.
 */
public class DynamicHeaderView extends RelativeLayout {

    private final TextView headTitleTxt;
    private final TextView headRightTxt;

    public interface HeadClickListener {
        void onRightTextClick();
    }

    public DynamicHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root makes the header views children of this layout, so the
        // lookups below must come after it.
        inflate(context, R.layout.dynamic_header_view, this);
        headTitleTxt = findViewById(R.id.headTitleTxt);
        headRightTxt = findViewById(R.id.headRightTxt);
    }

    public void setHeadTitle(String title) {
        headTitleTxt.setText(title);
    }

    public void setRightText(String text) {
        headRightTxt.setText(text);
    }

    public String getRightText() {
        return headRightTxt.getText().toString();
    }

    public void setRighTextColor(int color) {
        headRightTxt.setTextColor(color);
    }

    public void setHeadClickListener(HeadClickListener listener) {
        // The text view holds one click listener, so each call replaces the one before.
        headRightTxt.setOnClickListener(v -> listener.onRightTextClick());
    }
}
