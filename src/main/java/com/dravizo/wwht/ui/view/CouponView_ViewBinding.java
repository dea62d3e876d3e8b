/*
 * Binds the eight child views of CouponView by id in its constructor and clears them in unbind.
 * Both coupon layouts go through this same binding, so each must provide all eight ids with
 * matching view types.
 */
package com.dravizo.wwht.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravizo.wwht.R;

/**
 * Unbinder
 */
public class CouponView_ViewBinding<T extends CouponView> implements Unbinder {

    /**
     * Cleared by unbind; a null here makes a second unbind throw instead of running twice.
     */
    protected T target;

    @UiThread
    public CouponView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that error.
        target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
        target.couponNameTxt = Utils.findRequiredViewAsType(source, R.id.couponNameTxt, "field 'couponNameTxt'", HaiTextView.class);
        target.couponSubnameTxt = Utils.findRequiredViewAsType(source, R.id.couponSubnameTxt, "field 'couponSubnameTxt'", HaiTextView.class);
        target.couponDescTxt = Utils.findRequiredViewAsType(source, R.id.couponDescTxt, "field 'couponDescTxt'", HaiTextView.class);
        target.couponDateTxt = Utils.findRequiredViewAsType(source, R.id.couponDateTxt, "field 'couponDateTxt'", HaiTextView.class);
        target.couponGetBtn = Utils.findRequiredViewAsType(source, R.id.couponGetBtn, "field 'couponGetBtn'", Button.class);
        target.couponGotBtn = Utils.findRequiredViewAsType(source, R.id.couponGotBtn, "field 'couponGotBtn'", ImageButton.class);
        target.couponView = Utils.findRequiredViewAsType(source, R.id.couponView, "field 'couponView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the view references the target holds once it is unbound.
        target.couponImage = null;
        target.couponNameTxt = null;
        target.couponSubnameTxt = null;
        target.couponDescTxt = null;
        target.couponDateTxt = null;
        target.couponGetBtn = null;
        target.couponGotBtn = null;
        target.couponView = null;

        this.target = null;
    }
}
