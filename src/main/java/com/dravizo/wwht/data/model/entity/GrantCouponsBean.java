/*
 * Plain holder for a granted coupon's fields, which coupon views read; it also builds the coupon's
 * validity line.
 */
package com.dravizo.wwht.data.model.entity;

/**
 * 发放的优惠券
 */
public class GrantCouponsBean {

    public static class GrantCoupon {

        public int id;
        public String images;
        public String title;
        public String subtitle;
        public String desc;
        // 0: not received yet
        public int is_receive;
        public String start_time;
        public String end_time;

        /**
         * Fills in both times as given, unparsed: start a and end b give 有效期：a - b, and a null
         * side prints as null.
         */
        public String getTermOfValidity() {
            return String.format("有效期：%s - %s", start_time, end_time);
        }
    }
}
