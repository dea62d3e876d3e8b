/*
 * Wires the views of ProductRelativeLayout. The constructor looks up each bound id in the source
 * view, casts the view to the field's type, stores it on the target, and gives the check box a
 * click listener that calls target.inClick. unbind undoes all of this by nulling every field,
 * detaching the listener and dropping the target, and it may run only once.
 */
package com.dravizo.wwht.ui.layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravizo.wwht.R;
import com.dravizo.wwht.ui.view.HaiImageView;
import com.dravizo.wwht.ui.view.HaiTextView;
import com.dravizo.wwht.ui.view.StrikeThruTextView;

/**
 * Ui Binding 类
 */
public class ProductRelativeLayout_ViewBinding<T extends ProductRelativeLayout> implements Unbinder {

    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View clickView;

    @UiThread
    public ProductRelativeLayout_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, so the layout must hold all of these ids.
        target.mPdBrandTxt = Utils.findRequiredViewAsType(source, R.id.pdBrandTxt, "field 'mPdBrandTxt'", HaiTextView.class);
        target.mPdNameTxt = Utils.findRequiredViewAsType(source, R.id.pdNameTxt, "field 'mPdNameTxt'", HaiTextView.class);
        target.mRealPriceTxt = Utils.findRequiredViewAsType(source, R.id.realPriceTxt, "field 'mRealPriceTxt'", HaiTextView.class);
        target.mDiscountTxt = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'mDiscountTxt'", HaiTextView.class);
        target.mMallPriceTxt = Utils.findRequiredViewAsType(source, R.id.mallPriceTxt, "field 'mMallPriceTxt'", StrikeThruTextView.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'mPriceLayout'", LinearLayout.class);
        target.mFlagImg = Utils.findRequiredViewAsType(source, R.id.flagImg, "field 'mFlagImg'", ImageView.class);
        target.mSellerNameTxt = Utils.findRequiredViewAsType(source, R.id.sellerNameTxt, "field 'mSellerNameTxt'", HaiTextView.class);
        target.mSellerInfoLayout = Utils.findRequiredViewAsType(source, R.id.sellerInfoLayout, "field 'mSellerInfoLayout'", LinearLayout.class);
        target.mPdMainImg = Utils.findRequiredViewAsType(source, R.id.pdMainImg, "field 'mPdMainImg'", HaiImageView.class);
        target.ivSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_soldout, "field 'ivSoldOut'", ImageView.class);
        // The check box is looked up once and used both for the field and for the click handler,
        // which is why the error text names both.
        View view = Utils.findRequiredView(source, R.id.checkedTxt, "field 'mCheckedTextView' and method 'inClick'");
        target.mCheckedTextView = Utils.castView(view, R.id.checkedTxt, "field 'mCheckedTextView'", CheckedTextView.class);
        clickView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap toggles the box once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mPdBrandTxt = null;
        target.mPdNameTxt = null;
        target.mRealPriceTxt = null;
        target.mDiscountTxt = null;
        target.mMallPriceTxt = null;
        target.mPriceLayout = null;
        target.mFlagImg = null;
        target.mSellerNameTxt = null;
        target.mSellerInfoLayout = null;
        target.mPdMainImg = null;
        target.ivSoldOut = null;
        target.mCheckedTextView = null;

        // Detaching the listener stops a later tap from calling inClick on a target whose fields
        // are now null.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
