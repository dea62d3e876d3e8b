/*
 * Robolectric tests for the coupon card, the code-exchange popup, the brand or seller logo and the
 * grid layout manager. Each test builds the view on the test application and drives it through its
 * public setters or clicks. It then checks the shown text and visibilities by view id.
 */
package com.dravizo.wwht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravizo.wwht.data.model.entity.GrantCouponsBean;
import com.dravizo.wwht.ui.activity.product.ProductDetailActivity;
import com.dravizo.wwht.ui.view.BrandAndSellerLogoView;
import com.dravizo.wwht.ui.view.CouponView;
import com.dravizo.wwht.ui.view.DisableGrideLayoutManager;
import com.dravizo.wwht.ui.view.ExchangeCouponPopuWindow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponAndLogoViewsTest {

    /**
     * The application Robolectric builds from the manifest; the views here are made on it without
     * an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Casts the view found by id to TextView, so the id must name a text view inside the given
     * view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    /**
     * A coupon with is_receive left at 0 counts as not received. The get button shows, the got
     * button is hidden, and tapping get passes the id to the listener as the string 42.
     */
    @Test
    public void couponCardShowsCouponAndGetTellsItsId() {
        GrantCouponsBean.GrantCoupon coupon = new GrantCouponsBean.GrantCoupon();
        coupon.id = 42;
        coupon.title = "满100减10";
        coupon.subtitle = "全场通用";
        coupon.desc = "限新用户";
        coupon.start_time = "2026.12.01";
        coupon.end_time = "2026.12.31";
        List<String> got = new ArrayList<>();
        CouponView view = new CouponView(app);
        // got::add fits as the listener because the listener is handed the coupon id as a String.
        view.setCouponViewInterface(got::add);
        view.bindCoupon(app, coupon);

        assertEquals("满100减10", text(view, R.id.couponNameTxt));
        assertEquals("全场通用", text(view, R.id.couponSubnameTxt));
        assertEquals("限新用户", text(view, R.id.couponDescTxt));
        assertEquals("有效期：2026.12.01 - 2026.12.31", text(view, R.id.couponDateTxt));
        assertEquals(View.GONE, visibility(view, R.id.couponGotBtn));
        view.findViewById(R.id.couponGetBtn).performClick();
        assertEquals("42", got.get(0));

        // Marking the coupon received and using the constructor with true swaps the two buttons:
        // got shows and get hides.
        coupon.is_receive = 1;
        CouponView single = new CouponView(app, true);
        single.bindCoupon(app, coupon);
        assertEquals("满100减10", text(single, R.id.couponNameTxt));
        assertEquals(View.VISIBLE, visibility(single, R.id.couponGotBtn));
        assertEquals(View.GONE, visibility(single, R.id.couponGetBtn));
    }

    /**
     * The popup passes on whatever code is typed, even an empty one, and shows or hides its error
     * line. It switches to a success state, where its button resets the form instead of
     * submitting.
     */
    @Test
    public void codePopupSubmitsShowsErrorAndSuccessAndResets() {
        // A real, visible activity supplies the decor view that the popup is anchored to.
        Activity activity = Robolectric.buildActivity(ProductDetailActivity.class).setup().visible().get();
        View anchor = activity.getWindow().getDecorView();
        List<String> codes = new ArrayList<>();
        ExchangeCouponPopuWindow popup = new ExchangeCouponPopuWindow(activity);
        popup.setListener(codes::add);
        // toggle shows the popup when hidden and hides it when shown.
        popup.toggle(anchor);
        assertTrue(popup.isShowing());

        View content = popup.getContentView();
        TextView code = (TextView) content.findViewById(R.id.exchangeCouponTxt);
        View button = content.findViewById(R.id.exchangeCouponBtn);
        code.setText("ABC123");
        button.performClick();
        code.setText("");
        button.performClick();
        // Both taps reach the listener, so the popup itself does not reject an empty code.
        assertEquals(2, codes.size());
        assertEquals("ABC123", codes.get(0));
        assertEquals("", codes.get(1));

        popup.showError(true, "兑换码无效");
        assertEquals(View.VISIBLE, visibility(content, R.id.exchangeCouponErrMsgTxt));
        assertEquals("兑换码无效", text(content, R.id.exchangeCouponErrMsgTxt));
        popup.showError(false, "兑换码无效");
        assertEquals(View.GONE, visibility(content, R.id.exchangeCouponErrMsgTxt));

        code.setText("ABC123");
        // Success swaps the input for the coupon block and relabels the button; the typed code
        // stays in the field until the reset below.
        popup.showSuccess("满100减10", "全场通用", "2026.12.31");
        assertEquals("兑换成功", text(content, R.id.titleTxt));
        assertEquals("满100减10", text(content, R.id.exchangeCouponTitle));
        assertEquals(View.VISIBLE, visibility(content, R.id.exchangeCouponLayout));
        assertEquals(View.GONE, visibility(content, R.id.exchangeCouponTxt));
        assertEquals("继续兑换", text(content, R.id.exchangeCouponBtn));
        // In the success state the tap does not submit: the count stays at 2, the input returns
        // empty and the button reads 确认兑换 again.
        button.performClick();
        assertEquals(2, codes.size());
        assertEquals(View.VISIBLE, visibility(content, R.id.exchangeCouponTxt));
        assertEquals("", code.getText().toString());
        assertEquals("确认兑换", text(content, R.id.exchangeCouponBtn));

        popup.toggle(anchor);
        // Advances the main looper clock by 250 ms so work the popup posted while hiding can run
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(popup.isShowing());
    }

    /**
     * A logo shows the image view when given a non-empty url and otherwise shows the title as
     * text; null and empty urls are treated alike.
     */
    @Test
    public void logoShowsImageOrTitleAsText() {
        // logoSize is passed as an XML attribute, as a layout would pass it.
        BrandAndSellerLogoView logo = new BrandAndSellerLogoView(app,
                Robolectric.buildAttributeSet().addAttribute(R.attr.logoSize, "56dp").build());
        // An exact 56 by 56 px measure gives the view its size before setLogo runs.
        logo.measure(View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        logo.setLogo("http://localhost:9/logo.png", "Nike");
        assertEquals(View.VISIBLE, visibility(logo, R.id.smallCoverImg));
        assertEquals(View.GONE, visibility(logo, R.id.smallCoverTex));

        logo.setLogo(null, "Nike");
        assertEquals(View.GONE, visibility(logo, R.id.smallCoverImg));
        assertEquals(View.VISIBLE, visibility(logo, R.id.smallCoverTex));
        assertEquals("Nike", text(logo, R.id.smallCoverTex));
        // The fallback text is expected at 20 px for this logo size.
        assertEquals(20f, ((TextView) logo.findViewById(R.id.smallCoverTex)).getTextSize(), 0.01f);
        logo.setLogo("", "Adidas");
        assertEquals("Adidas", text(logo, R.id.smallCoverTex));
    }

    /**
     * Vertical scrolling starts enabled and follows setScrollEnabled both ways.
     */
    @Test
    public void gridScrollsVerticallyOnlyWhenEnabled() {
        RecyclerView recyclerView = new RecyclerView(app);
        DisableGrideLayoutManager layoutManager = new DisableGrideLayoutManager(app, 2);
        recyclerView.setLayoutManager(layoutManager);
        assertTrue(layoutManager.canScrollVertically());
        layoutManager.setScrollEnabled(false);
        assertFalse(layoutManager.canScrollVertically());
        layoutManager.setScrollEnabled(true);
        assertTrue(layoutManager.canScrollVertically());
    }
}
