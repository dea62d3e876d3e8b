/*
 * Binds the image and text children of BrandAndSellerLogoView by id in the constructor and throws
 * if either is missing or has another type. unbind clears both fields and the target, and throws
 * if called a second time.
 */
package com.dravizo.wwht.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravizo.wwht.R;

/**
 * Ui Binding 类
 */
public class BrandAndSellerLogoView_ViewBinding<T extends BrandAndSellerLogoView> implements Unbinder {

    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public BrandAndSellerLogoView_ViewBinding(T target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.smallCoverImg, "field 'ivCover'", ImageView.class);
        target.tvCover = Utils.findRequiredViewAsType(source, R.id.smallCoverTex, "field 'tvCover'", HaiTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ivCover = null;
        target.tvCover = null;

        this.target = null;
    }
}
