/*
 * Shows a full-screen popup where the user types a code to redeem a coupon, then either an error
 * line or the redeemed coupon's details. The exchanged flag switches between two states. In input,
 * the button submits the code to the ExchangeCodeListener; in success, set by showSuccess, the
 * same button resets to input. toggle opens the popup with a fade and scale-in and closes it with
 * the reverse, dismissing only after the animation. A tap on the background closes it through the
 * anchor stored by the last toggle.
 */
package com.dravizo.wwht.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravizo.wwht.R;
import com.dravizo.wwht.utils.ScreenUtils;

/**
 * <p> 中间兑换优惠券 </p>
 */

public class ExchangeCouponPopuWindow extends PopupWindow {

    @BindView(R.id.centerView)
    LinearLayout centerView;
    @BindView(R.id.titleTxt)
    HaiTextView titleTxt;
    @BindView(R.id.exchangeCouponLayout)
    RelativeLayout exchangeCouponLayout;
    @BindView(R.id.exchangeCouponTxt)
    EditText exchangeCouponTxt;
    @BindView(R.id.exchangeCouponErrMsgTxt)
    HaiTextView exchangeCouponErrMsgTxt;
    @BindView(R.id.exchangeCouponSubTitle)
    HaiTextView exchangeCouponSubTitle;
    @BindView(R.id.exchangeCouponTitle)
    HaiTextView exchangeCouponTitle;
    @BindView(R.id.exchangeCouponDate)
    HaiTextView exchangeCouponDate;
    @BindView(R.id.exchangeCouponBtn)
    Button exchangeCouponBtn;
    private Activity activity;
    private View contentView;
    private View anchorView;
    private LayoutInflater inflater;
    private ExchangeCodeListener listener;
    /**
     * True after showSuccess; decides what the main button does.
     */
    private boolean exchanged;

    public ExchangeCouponPopuWindow(Activity activity) {
        this.activity = activity;
        exchanged = false;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.exchange_code_for_coupon_view, null);
        // Binding goes against the inflated content view, since the popup itself holds no view
        // hierarchy.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        // Full-screen size lets the content view act as the overlay around the central dialog.
        setWidth(ScreenUtils.getScreenWidth(this.activity));
        setHeight(ScreenUtils.getScreenHeight(this.activity));
        // Focusable is what lets the code field take keyboard input inside a PopupWindow.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        update();
        setListeners();
    }

    public void setListener(ExchangeCodeListener l) {
        listener = l;
    }

    private void setListeners() {
        contentView.setOnClickListener(v -> onBackgroundClick(v));
        exchangeCouponBtn.setOnClickListener(v -> onSubmitClick(v));
        exchangeCouponTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch to the text field's normal handling.
                return false;
            }
        });
    }

    void onBackgroundClick(View v) {
        // Uses the anchor saved by the last toggle; if toggle never ran with a view, the anchor is
        // null and nothing happens.
        toggle(anchorView);
    }

    // 根据标志判断按钮是返回兑换还是兑换
    void onSubmitClick(View v) {
        if (exchanged) {
            titleTxt.setText("输入兑换码领取优惠券");
            exchanged = false;
            exchangeCouponBtn.setText("确认兑换");
            exchangeCouponLayout.setVisibility(View.GONE);
            exchangeCouponTxt.setVisibility(View.VISIBLE);
            // Undoes what showSuccess changed and empties the field for the next code.
            exchangeCouponTxt.setText("");
        } else {
            if (listener != null) {
                // The field's text is passed exactly as typed; this class does not check it.
                listener.onCodeSubmit(exchangeCouponTxt.getText().toString());
            }
        }
    }

    public interface ExchangeCodeListener {
        void onCodeSubmit(String code);
    }

    // anchorView 给定一个popupwindow的附着点
    public void toggle(View anchorView) {
        // A null anchor makes the call do nothing, whether the popup is showing or not.
        if (anchorView != null) {
            this.anchorView = anchorView;
            if (!this.isShowing()) {
                this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                //笼罩层
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setRepeatCount(0);
                // Both animations run 250 ms, and the dialog scales up from 10% about its own
                // centre.
                alphaAnimation.setDuration(250);
                contentView.startAnimation(alphaAnimation);
                //中间dialog
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1,
                        0.1f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setRepeatCount(0);
                scaleAnimation.setDuration(250);
                centerView.startAnimation(scaleAnimation);
            } else {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setRepeatCount(0);
                alphaAnimation.setDuration(250);
                contentView.startAnimation(alphaAnimation);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.1f,
                        1, 0.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setRepeatCount(0);
                scaleAnimation.setDuration(250);
                centerView.startAnimation(scaleAnimation);
                // Dismissal waits the same 250 ms so the closing animations can play; dismissing
                // at once would remove the views before they animate.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ExchangeCouponPopuWindow.this.dismiss();
                    }
                }, 250);
            }
        }
    }

    public void showError(boolean isError, String errMsg) {
        if (isError) {
            exchangeCouponErrMsgTxt.setVisibility(View.VISIBLE);
            exchangeCouponErrMsgTxt.setText(errMsg);

        } else {
            exchangeCouponErrMsgTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the success state: hides the input, shows the coupon and relabels the button so
     * its next press resets.
     */
    public void showSuccess(String name, String sub, String date) {
        titleTxt.setText("兑换成功");
        exchangeCouponTxt.setVisibility(View.GONE);
        exchangeCouponLayout.setVisibility(View.VISIBLE);
        exchangeCouponTitle.setText(name);
        exchangeCouponSubTitle.setText(sub);
        exchangeCouponDate.setText(date);
        exchangeCouponBtn.setText("继续兑换");
        exchanged = true;
    }

    /**
     * Only swaps the visible views; the title, the button text and the exchanged flag stay as they
     * are.
     */
    public void showInput() {
        exchangeCouponLayout.setVisibility(View.GONE);
        exchangeCouponTxt.setVisibility(View.VISIBLE);
    }
}
