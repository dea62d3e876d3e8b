package com.dravizo.wwht.res;

import com.dravizo.wwht.R;

/**
 * The custom views' attributes, declared in res/values/attrs.xml.
 */
public class Styleables {

    // logoSize
    public static final int[] BrandAndSellerLogoView = R.styleable.BrandAndSellerLogoView;
}
