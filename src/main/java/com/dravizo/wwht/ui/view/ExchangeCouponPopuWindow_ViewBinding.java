/*
 * Binds the coupon exchange popup's view fields. The constructor looks up each view by id in
 * source and assigns it to the matching field of target. unbind nulls every field and then the
 * target itself. Fields are written directly from here, so target's fields must be visible within
 * this package.
 */
package com.dravizo.wwht.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravizo.wwht.R;

/**
 * Ui Binding 类
 */
public class ExchangeCouponPopuWindow_ViewBinding<T extends ExchangeCouponPopuWindow> implements Unbinder {

    protected T target;

    @UiThread
    public ExchangeCouponPopuWindow_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when no view with the id exists or the view is of another type. The
        // quoted field name goes into that message, so a layout change fails at bind time rather
        // than later.
        target.centerView = Utils.findRequiredViewAsType(source, R.id.centerView, "field 'centerView'", LinearLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", HaiTextView.class);
        target.exchangeCouponLayout = Utils.findRequiredViewAsType(source, R.id.exchangeCouponLayout, "field 'exchangeCouponLayout'", RelativeLayout.class);
        target.exchangeCouponTxt = Utils.findRequiredViewAsType(source, R.id.exchangeCouponTxt, "field 'exchangeCouponTxt'", EditText.class);
        target.exchangeCouponErrMsgTxt = Utils.findRequiredViewAsType(source, R.id.exchangeCouponErrMsgTxt, "field 'exchangeCouponErrMsgTxt'", HaiTextView.class);
        target.exchangeCouponSubTitle = Utils.findRequiredViewAsType(source, R.id.exchangeCouponSubTitle, "field 'exchangeCouponSubTitle'", HaiTextView.class);
        target.exchangeCouponTitle = Utils.findRequiredViewAsType(source, R.id.exchangeCouponTitle, "field 'exchangeCouponTitle'", HaiTextView.class);
        target.exchangeCouponDate = Utils.findRequiredViewAsType(source, R.id.exchangeCouponDate, "field 'exchangeCouponDate'", HaiTextView.class);
        target.exchangeCouponBtn = Utils.findRequiredViewAsType(source, R.id.exchangeCouponBtn, "field 'exchangeCouponBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field once lets one null check guard the whole clear-out.
        T target = this.target;
        // A second unbind finds target null and throws, so unbind may run at most once per
        // binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.centerView = null;
        target.titleTxt = null;
        target.exchangeCouponLayout = null;
        target.exchangeCouponTxt = null;
        target.exchangeCouponErrMsgTxt = null;
        target.exchangeCouponSubTitle = null;
        target.exchangeCouponTitle = null;
        target.exchangeCouponDate = null;
        target.exchangeCouponBtn = null;

        // Dropping the target both releases the popup and marks these bindings as cleared for the
        // check above.
        this.target = null;
    }
}
