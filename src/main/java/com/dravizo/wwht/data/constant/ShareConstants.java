/*
 * Holds the commission detail page address as one shared constant.
 */
package com.dravizo.wwht.data.constant;

public class ShareConstants {

    // 佣金明细页
    public static final String COMMISSION_DETAIL_URL = "https://wwht.dravizo.com/commission/detail";
}
