/*
 * Shows a small logo for a shop or brand. It loads an image when a URL is given; otherwise it
 * shows the title as text scaled to the view's width. The layout is inflated and bound in the
 * constructor. After each layout pass the view measures itself again, so the text path has a
 * current width to scale from.
 */
package com.dravizo.wwht.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravizo.wwht.R;
import com.dravizo.wwht.utils.ScreenUtils;
import com.dravizo.wwht.utils.glide.GlideImageLoader;

/**
 * 店铺或品牌 LOGO
 */

public class BrandAndSellerLogoView extends RelativeLayout {

    private static final int DEFAULT_SIZE = 28; // 默认大小
    @BindView(R.id.smallCoverImg)
    ImageView ivCover;

    @BindView(R.id.smallCoverTex)
    HaiTextView tvCover;
    private int logoSize;
    private Context context;

    public BrandAndSellerLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.brand_and_seller_logo, this);
        ButterKnife.bind(this);

        // The array is recycled as soon as the size has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BrandAndSellerLogoView);
        // The fallback is a pixel value, so without the attribute logoSize is 28 px, not 28 dp.
        logoSize = typedArray.getDimensionPixelSize(R.styleable.BrandAndSellerLogoView_logoSize, DEFAULT_SIZE);
        typedArray.recycle();
    }

    public void setLogo(String imageUrl, String title) {
        // A null URL and an empty URL both fall back to the text form.
        if (TextUtils.isEmpty(imageUrl)) {
            setImageWithName(title);
        } else {
            setImage(imageUrl);
        }
    }

    private void setImage(String imageUrl) {
        ivCover.setVisibility(VISIBLE);
        tvCover.setVisibility(GONE);
        GlideImageLoader.loadImage(context, imageUrl, 4, R.id.u_pai_yun_null_holder_tag, ivCover);


    }

    private void setImageWithName(String title) {
        ivCover.setVisibility(GONE);
        tvCover.setVisibility(VISIBLE);
        // The width is taken relative to 28 dp: a view 56 dp wide gives 2, so the text below
        // becomes 20 sp.
        float textSize = getMeasuredWidth() / ScreenUtils.dp2px(context, 28.0F);
        tvCover.setText(title);
        // 10sp fits a logo 28dp wide
        tvCover.setTextSize(10 * textSize);
    }

    /**
     * 布局后重新测量
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A measure spec of 0 means UNSPECIFIED, so this records the content's own size as the
        // measured width that setImageWithName reads.
        measure(0, 0);
    }

}
