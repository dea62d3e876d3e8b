/*
 * A grid layout manager whose vertical scrolling can be switched off with setScrollEnabled while
 * the grid still lays out normally; scrolling is on by default.
 */
package com.dravizo.wwht.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * <p> GridLayoutManager manager no scroll
 */

public class DisableGrideLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public DisableGrideLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean isScroll) {
        this.scrollEnabled = isScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

}
