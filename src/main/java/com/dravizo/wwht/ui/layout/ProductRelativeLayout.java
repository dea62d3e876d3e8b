/*
 * Shows one product card (cover image, brand, name, prices, discount, seller line with flag,
 * sold-out mark and an optional check box) and can be rebound to another product. ButterKnife
 * binds the child views once the XML children exist, and setData then copies a ProductBaseBean
 * into them. Tapping the check box writes the new state back into that same bean, then passes the
 * click to the listener given through setHandle. setCheckMode is read only inside setData, so it
 * must be set before binding to take effect.
 */
package com.dravizo.wwht.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravizo.wwht.R;
import com.dravizo.wwht.data.constant.Constants;
import com.dravizo.wwht.data.model.entity.ProductBaseBean;
import com.dravizo.wwht.data.net.AppContextHolder;
import com.dravizo.wwht.ui.view.HaiImageView;
import com.dravizo.wwht.ui.view.HaiTextView;
import com.dravizo.wwht.ui.view.StrikeThruTextView;
import com.dravizo.wwht.utils.PriceUtils;
import com.dravizo.wwht.utils.ProductUtils;
import com.dravizo.wwht.utils.glide.GlideImageLoader;
import com.bumptech.glide.Glide;

/**
 * 自定义可复用的商品 view
 */
public class ProductRelativeLayout extends RelativeLayout {


    @BindView(R.id.pdBrandTxt)
    HaiTextView mPdBrandTxt;
    @BindView(R.id.pdNameTxt)
    HaiTextView mPdNameTxt;
    @BindView(R.id.realPriceTxt)
    HaiTextView mRealPriceTxt;
    @BindView(R.id.tvDiscount)
    HaiTextView mDiscountTxt;
    @BindView(R.id.mallPriceTxt)
    StrikeThruTextView mMallPriceTxt;
    @BindView(R.id.priceLayout)
    LinearLayout mPriceLayout;
    @BindView(R.id.flagImg)
    ImageView mFlagImg;
    @BindView(R.id.sellerNameTxt)
    HaiTextView mSellerNameTxt;
    @BindView(R.id.sellerInfoLayout)
    LinearLayout mSellerInfoLayout;
    @BindView(R.id.pdMainImg)
    HaiImageView mPdMainImg;
    @BindView(R.id.iv_soldout)
    ImageView ivSoldOut;
    @BindView(R.id.checkedTxt)
    CheckedTextView mCheckedTextView;
    private boolean checkMode;
    private ProductBaseBean product;
    private OnClickListener clickListener;

    public ProductRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Each view is set or hidden on every call, so a reused card keeps nothing from the product it
     * showed before; the bean is kept for inClick.
     */
    public void setData(ProductBaseBean product) {
        this.product = product;
        GlideImageLoader.loadImage(AppContextHolder.getContext(), product.coverImgUrl, 2, R.mipmap.ic_default_400_240, mPdMainImg);
        mPdBrandTxt.setText(product.brand);
        mPdNameTxt.setText(product.name);
        mRealPriceTxt.setText(PriceUtils.formatPrice(product.realPrice));
        mMallPriceTxt.setText(PriceUtils.formatPrice(product.mallPrice));
        // The struck-through mall price appears only when it differs from the real price.
        mMallPriceTxt.setVisibility(product.realPrice == product.mallPrice ? GONE : VISIBLE);
        // The box shows the bean's own checked value, so it stays right after rebinding.
        if (checkMode) {
            mCheckedTextView.setChecked(product.checked);
            mCheckedTextView.setVisibility(VISIBLE);
        } else {
            mCheckedTextView.setVisibility(GONE);
        }

        // sellerInfo wins when both are present, and it supplies nameen where seller supplies
        // name.
        String flag = null, country = null, name = null;
        if (product.sellerInfo != null) {
            flag = product.sellerInfo.flag;
            country = product.sellerInfo.country;
            name = product.sellerInfo.nameen;
        } else if (product.seller != null) {
            flag = product.seller.flag;
            country = product.seller.country;
            name = product.seller.name;
        }
        // A product with neither seller info nor seller has no seller line and loads no flag.
        boolean hasSeller = product.sellerInfo != null || product.seller != null;
        mSellerInfoLayout.setVisibility(hasSeller ? VISIBLE : GONE);
        mSellerNameTxt.setText(String.format("%s官网发货", name));
        // A result of -1 means no bundled flag drawable matches the country, which selects the
        // network load below.
        int resId = ProductUtils.getCountryFlagRes(country, false);
        if (!hasSeller) {
            // Clearing cancels any Glide request still pending on this reused image view, so an
            // earlier product's flag cannot appear here.
            Glide.clear(mFlagImg);
        } else if (resId == -1) {
            // 没有本地国旗资源时加载网络图片
            int flaglen = Constants.ImageSize.FLAG_HEIGHT;
            // The request is sized 1.8 times as wide as it is high; a height of 20 px would give
            // 36 by 20.
            Glide.with(AppContextHolder.getContext())
                    .load(flag)
                    .override((int) (flaglen * 1.8), flaglen)
                    .into(mFlagImg);
        } else {
            mFlagImg.setImageResource(resId);
        }

        if (PriceUtils.isValidDiscount(product.discount)) {
            mDiscountTxt.setVisibility(VISIBLE);
            mDiscountTxt.setText(PriceUtils.formatDiscount(product.discount) + "折");
        } else {
            mDiscountTxt.setVisibility(GONE);
        }
        ivSoldOut.setVisibility(ProductUtils.isSoldOut(product.inStock, product.stock) ? VISIBLE : GONE);
    }

    public void setHandle(OnClickListener listener) {
        clickListener = listener;
    }

    public void setCheckMode(boolean mode) {
        checkMode = mode;
    }

    /**
     * Toggles the box and stores the result in the bound product so a later setData keeps it, then
     * forwards the view to the listener; setData and setHandle must have run first.
     */
    @OnClick(R.id.checkedTxt)
    public void inClick(View view) {
        switch (view.getId()) {
            case R.id.checkedTxt:
                mCheckedTextView.toggle();
                product.checked = mCheckedTextView.isChecked();
                clickListener.onClick(view);
                break;
        }
    }
}
