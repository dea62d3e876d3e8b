/*
 * Opens a minimal web screen. It sets the header's title and right text from the intent extras and
 * loads the "uri" extra into a plain WebView, with no bridge, cookies or progress handling. The
 * static starters write those extras, and the variant with right text also plays custom transition
 * animations.
 */
package com.dravizo.wwht.ui.activity.firstpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dravizo.wwht.R;
import com.dravizo.wwht.ui.activity.base.BaseActivity;
import com.dravizo.wwht.ui.view.DynamicHeaderView;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        DynamicHeaderView headerView = findViewById(R.id.headerView);
        // Extras are read with no null checks, so the header and WebView receive whatever the
        // starter put in, including null.
        headerView.setHeadTitle(getIntent().getStringExtra("title"));
        headerView.setRightText(getIntent().getStringExtra("rightTxt"));
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("uri"));
    }


    public static void start(Context context, String title, String uri) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity rather than a Context because overridePendingTransition is an Activity
     * method. It is called right after startActivity so that the enter_next/exit_next animations
     * apply to this launch.
     */
    public static void startWithRightText(Activity activity, String title, String rightText, String uri) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("rightTxt", rightText);
        intent.putExtra("uri", uri);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_next, R.anim.exit_next);
    }
}
