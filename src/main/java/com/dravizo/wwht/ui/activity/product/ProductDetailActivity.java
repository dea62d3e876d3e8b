/*
 * Shows the product detail screen and puts the second-page fragment into its container once.
 */
package com.dravizo.wwht.ui.activity.product;

import android.os.Bundle;

import com.dravizo.wwht.R;
import com.dravizo.wwht.ui.activity.base.BaseActivity;
import com.dravizo.wwht.ui.fragment.product.ProductSecondPageFragment;

/**
 * 商品详情: hosts the second page with its tabs 图文 and 查询.
 */
public class ProductDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.productSecondPageContainer, new ProductSecondPageFragment()).commit();
        }
    }
}
