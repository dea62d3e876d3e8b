/*
 * Plain holder for one product as a card shows it: prices, discount, stock and either of two
 * seller shapes.
 */
package com.dravizo.wwht.data.model.entity;

/**
 * 商品
 */
public class ProductBaseBean {

    public String coverImgUrl;
    public String brand;
    public String name;
    public float realPrice;
    public float mallPrice;
    // 折扣, in 折
    public float discount;
    /**
     * Set to true by the product card when its check box is ticked in check mode.
     */
    public boolean checked;
    // 0: out of stock
    public int inStock;
    public int stock;
    public SellerInfo sellerInfo;
    public Seller seller;

    public static class SellerInfo {
        public String flag;
        public String country;
        public String nameen;
    }

    public static class Seller {
        public String flag;
        public String country;
        public String name;
    }
}
