/*
 * Displays one grant coupon (image, title, subtitle, description and validity) with either a
 * button to claim it or a mark showing it was already claimed. One of two layouts is inflated at
 * construction, and bindCoupon fills the views. A claim tap reports the coupon id through the
 * CouponListener registered with setCouponViewInterface.
 */
package com.dravizo.wwht.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravizo.wwht.R;
import com.dravizo.wwht.data.model.entity.GrantCouponsBean;
import com.dravizo.wwht.utils.glide.GlideImageLoader;

/** 优惠券 custom view */
public class CouponView extends RelativeLayout {

    @BindView(R.id.couponImage)
    ImageView couponImage;
    @BindView(R.id.couponNameTxt)
    HaiTextView couponNameTxt;
    @BindView(R.id.couponSubnameTxt)
    HaiTextView couponSubnameTxt;
    @BindView(R.id.couponDescTxt)
    HaiTextView couponDescTxt;
    @BindView(R.id.couponDateTxt)
    HaiTextView couponDateTxt;
    @BindView(R.id.couponGetBtn)
    Button couponGetBtn;
    @BindView(R.id.couponGotBtn)
    ImageButton couponGotBtn;
    @BindView(R.id.couponView)
    LinearLayout couponView;
    private CouponListener listener;

    public void setCouponViewInterface(CouponListener listener) {
        this.listener = listener;
    }

    public interface CouponListener {
        void onCouponGet(String couponId);
    }

    /**
     * The constructors used from code and from XML both take the standard layout.
     */
    public CouponView(Context context) {
        super(context);
        initView(context, false);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, false);
    }

    /**
     * isSingle picks coupon_single_view instead of coupon_view; each layout must contain every
     * bound id, or binding fails.
     */
    public CouponView(Context context, boolean isSingle) {
        super(context);
        initView(context, isSingle);
    }

    private void initView(Context context, boolean isSingle) {
        if (isSingle) {
            LayoutInflater.from(context).inflate(R.layout.coupon_single_view, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.coupon_view, this);
        }
        ButterKnife.bind(this);
    }

    public void bindCoupon(Context context, final GrantCouponsBean.GrantCoupon coupon) {

        GlideImageLoader.loadImage(context, coupon.images, 4, R.id.u_pai_yun_null_holder_tag, couponImage, true);

        couponNameTxt.setText(coupon.title);
        couponSubnameTxt.setText(coupon.subtitle);
        couponDescTxt.setText(coupon.desc);
        couponDateTxt.setText(coupon.getTermOfValidity());
        // An is_receive of 0 means not yet claimed; any other value shows the claimed mark and
        // hides the claim button.
        if (coupon.is_receive == 0) {
            couponGotBtn.setVisibility(GONE);
            couponGetBtn.setVisibility(VISIBLE);
            couponGetBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so it may be registered after bindCoupon;
                    // with none set, the tap does nothing.
                    if (listener != null) {
                        // Concatenating with an empty string passes the id in its text form.
                        listener.onCouponGet("" + coupon.id);
                    }
                }
            });

        } else {
            couponGotBtn.setVisibility(VISIBLE);
            couponGetBtn.setVisibility(GONE);
        }
    }

}
