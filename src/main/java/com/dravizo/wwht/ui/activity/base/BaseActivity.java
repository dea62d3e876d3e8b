package com.dravizo.wwht.ui.activity.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * The app's activity base.
 */
public class BaseActivity extends FragmentActivity {

    // the activity itself, as the context that subclasses hand on
    protected Context mContext = this;
}
