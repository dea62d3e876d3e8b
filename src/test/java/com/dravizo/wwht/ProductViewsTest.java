/*
 * Robolectric tests for the product detail tabs and pager, the product card and PriceUtils. The
 * views are built from real layouts and filled through their setters. They are then checked by
 * text, visibility and drawable resource.
 */
package com.dravizo.wwht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravizo.wwht.data.model.entity.ProductBaseBean;
import com.dravizo.wwht.ui.activity.product.ProductDetailActivity;
import com.dravizo.wwht.ui.layout.ProductRelativeLayout;
import com.dravizo.wwht.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductViewsTest {

    @Test
    public void tabsAndPagerFollowEachOther() {
        Activity activity = Robolectric.buildActivity(ProductDetailActivity.class).setup().visible().get();
        // commit is asynchronous, so idling the main looper runs the fragment transaction before
        // its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager and both tabs come from the fragment that ProductDetailActivity adds.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.secondFragmentViewPager);
        RadioButton tuwenTab = (RadioButton) activity.findViewById(R.id.tuwenTab);
        RadioButton queryTab = (RadioButton) activity.findViewById(R.id.queryTab);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tuwenTab.isChecked());

        // The tabs drive the pager: checking 查询 moves to page 1, and checking 图文 moves back to 0.
        queryTab.setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        tuwenTab.setChecked(true);
        assertEquals(0, pager.getCurrentItem());

        // The pager also drives the tabs, and its layout height is then set to the current page's
        // measured height.
        pager.setCurrentItem(1);
        assertTrue(queryTab.isChecked());
        assertEquals(pager.getChildAt(1).getMeasuredHeight(), pager.getLayoutParams().height);
        assertTrue(pager.getLayoutParams().height > 0);
    }

    /**
     * Stock is fixed at 3, so the sold-out state in these cards depends on inStock alone.
     */
    private static ProductBaseBean product(float realPrice, float mallPrice, float discount, int inStock) {
        ProductBaseBean product = new ProductBaseBean();
        product.brand = "Nike";
        product.name = "跑鞋";
        product.realPrice = realPrice;
        product.mallPrice = mallPrice;
        product.discount = discount;
        product.inStock = inStock;
        product.stock = 3;
        return product;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void productCardShowsProductAndTogglesCheckInCheckMode() {
        // Inflated with no parent; the card's own views are found by id below.
        ProductRelativeLayout card = (ProductRelativeLayout) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_product_item, null);
        ProductBaseBean onSale = product(199f, 299f, 8.5f, 1);
        onSale.sellerInfo = new ProductBaseBean.SellerInfo();
        onSale.sellerInfo.country = "US";
        onSale.sellerInfo.nameen = "Nike Store";
        List<View> clicks = new ArrayList<>();
        // Check mode is set before the data, and the handle receives each clicked view.
        card.setCheckMode(true);
        card.setHandle(clicks::add);
        card.setData(onSale);

        assertEquals("Nike", text(card, R.id.pdBrandTxt));
        assertEquals("跑鞋", text(card, R.id.pdNameTxt));
        // Prices go through PriceUtils.formatPrice, so 199 becomes ¥199.00. The 8.5 discount shows
        // as 8.5折 and the mall price stays visible.
        assertEquals("¥199.00", text(card, R.id.realPriceTxt));
        assertEquals("¥299.00", text(card, R.id.mallPriceTxt));
        assertEquals(View.VISIBLE, card.findViewById(R.id.mallPriceTxt).getVisibility());
        assertEquals("8.5折", text(card, R.id.tvDiscount));
        // The English name from sellerInfo is followed by 官网发货, and country US selects the bundled
        // ic_flag_us drawable.
        assertEquals("Nike Store官网发货", text(card, R.id.sellerNameTxt));
        ImageView flag = (ImageView) card.findViewById(R.id.flagImg);
        assertEquals(R.drawable.ic_flag_us, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, card.findViewById(R.id.iv_soldout).getVisibility());

        CheckedTextView check = (CheckedTextView) card.findViewById(R.id.checkedTxt);
        assertEquals(View.VISIBLE, check.getVisibility());
        // A tap toggles the check, writes it into the product's checked field and calls the handle
        // once; idling lets posted work finish first.
        check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.isChecked());
        assertTrue(onSale.checked);
        assertEquals(1, clicks.size());

        // A product with neither seller shape hides the whole seller block.
        card.setData(product(99f, 99f, 0f, 1));
        assertEquals(View.GONE, card.findViewById(R.id.sellerInfoLayout).getVisibility());

        // Equal prices and a 0 discount hide the mall price and the discount, and the seller shape
        // shows its name. A country with no bundled flag leaves no drawable, and inStock 0 shows
        // the sold-out mark. Leaving check mode hides the check box.
        ProductBaseBean soldOut = product(99f, 99f, 0f, 0);
        soldOut.seller = new ProductBaseBean.Seller();
        soldOut.seller.country = "FR";
        soldOut.seller.flag = "http://localhost:9/flag_fr.png";
        soldOut.seller.name = "优品";
        card.setCheckMode(false);
        card.setData(soldOut);
        assertEquals(View.GONE, card.findViewById(R.id.mallPriceTxt).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tvDiscount).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.sellerInfoLayout).getVisibility());
        assertEquals("优品官网发货", text(card, R.id.sellerNameTxt));
        assertNull(flag.getDrawable());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_soldout).getVisibility());
        assertEquals(View.GONE, check.getVisibility());
    }

    /**
     * Boundary cases of PriceUtils: 0 and 10 are not valid discounts while 9.9 is, 8 prints
     * without a decimal, and 8.15 rounds half up to 8.2.
     */
    @Test
    public void priceRules() {
        assertEquals("¥0.50", PriceUtils.formatPrice(0.5f));
        assertFalse(PriceUtils.isValidDiscount(0f));
        assertFalse(PriceUtils.isValidDiscount(10f));
        assertTrue(PriceUtils.isValidDiscount(9.9f));
        assertEquals("8", PriceUtils.formatDiscount(8f));
        assertEquals("8.2", PriceUtils.formatDiscount(8.15f));
    }
}
