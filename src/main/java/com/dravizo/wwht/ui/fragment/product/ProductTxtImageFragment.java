/*
 * Shows the product text-and-image page by inflating its layout. Passing false leaves attaching
 * the view to the fragment manager, which adds it to container itself.
 */
package com.dravizo.wwht.ui.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravizo.wwht.R;
import com.dravizo.wwht.ui.fragment.BaseFragment;

/**
 * 商品图文详情页
 */
public class ProductTxtImageFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_txt_image, container, false);
    }
}
