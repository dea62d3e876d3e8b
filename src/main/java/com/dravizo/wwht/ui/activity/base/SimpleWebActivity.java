/*
 * Shows a web page inside a JavaScript-bridge WebView, under a header bar with a title and
 * optional right-hand text. onCreate binds the views, reads the "uri" and "title" extras,
 * configures the WebView, and then loads the page with login cookies and a tagged user agent.
 * Callers launch it through the static start methods, which write the same extra keys the screen
 * reads back. File picks requested by the page go out with request code 998. The picked file comes
 * back in onActivityResult, which hands it to whichever pending upload callback the WebView left.
 */
package com.dravizo.wwht.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravizo.wwht.HaiApplication;
import com.dravizo.wwht.R;
import com.dravizo.wwht.data.constant.ShareConstants;
import com.dravizo.wwht.ui.view.DynamicHeaderView;
import com.dravizo.wwht.utils.JsBridgeUtils;
import com.dravizo.wwht.utils.PageStatsUtils;
import com.dravizo.wwht.utils.ProductUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.gzsll.jsbridge.WVJBWebView;
import com.gzsll.jsbridge.WVJBWebViewClient;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity for mContext.
 */
public class SimpleWebActivity extends BaseActivity {

    // 顶部参数
    @BindView(R.id.headerView) DynamicHeaderView headerView;
    @BindView(R.id.webView) WVJBWebView webView;
    // 进度条
    @BindView(R.id.progressBar) ProgressBar mProgressBar;


    /**
     * Page address from the "uri" extra; it is null when the extra is absent.
     */
    private String url;

    /**
     * Assigned only when a title was supplied, so it stays null for untitled pages.
     */
    private Tracker tracker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web);
        // Must run before initWebView and loadPage, because the views and colorTitleRightText are
        // still unset until binding fills them.
        ButterKnife.bind(this);
        // initData runs first so that url is set before loadPage reads it.
        initData();
        initWebView(savedInstanceState);
        loadPage();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Key "uri" must match what the start methods put in the intent.
        url = getIntent().getStringExtra("uri");
        String title = getIntent().getStringExtra("title");
        // Screen-view hits are sent only for pages with a non-empty title, which is used as the
        // screen name.
        if (!TextUtils.isEmpty(title)) {
            // Obtain the shared Tracker instance.
            HaiApplication application = (HaiApplication) getApplication();
            tracker = application.getTracker();
            tracker.setScreenName(title);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * 初始化标题栏和WebView
     */
    public void initWebView(Bundle savedInstanceState) {

        // Header clicks are routed to handleRightTextClick, which acts only for one specific
        // right-hand text.
        headerView.setHeadClickListener(this::handleRightTextClick);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WVJBWebViewClient(webView));
        // The chrome client drives the progress bar and receives the page's file-upload requests.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // At full progress the bar is removed from layout with GONE, so it takes up no
                // space.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            // None of the openFileChooser overloads are declared by the public WebChromeClient, so
            // they override nothing and run only if the WebView calls them by name. Each keeps the
            // single-Uri callback and opens a chooser that accepts any openable file type.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 998);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 998);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageLollipop = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 998);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 998);
            }
        });

        // Page messages sent to "handler_client" are forwarded with their response callback, but
        // only when the payload is a JSONObject; any other payload is dropped without a reply.
        webView.registerHandler("handler_client", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
                try {
                    if (data instanceof JSONObject) {
                        JsBridgeUtils.handleMessage(mContext, responseCallback, (JSONObject) data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Acts only when the right text is exactly "明细". It then recolours that text and opens another
     * SimpleWebActivity titled "佣金明细" on the commission-detail address.
     */
    void handleRightTextClick() {
        if ("明细".equals(headerView.getRightText())) {
            headerView.setRighTextColor(colorTitleRightText);
            start(mContext, "佣金明细", ShareConstants.COMMISSION_DETAIL_URL);
        }
    }

    /**
     * load it
     */
    public void loadPage() {

        String title = getIntent().getStringExtra("title");
        // A null title leaves the header's own title unchanged, while the right text below is
        // passed through even when it is null.
        if (title != null)
            headerView.setHeadTitle(title);

        String showRigTxt = getIntent().getStringExtra("rightTxt");
        headerView.setRightText(showRigTxt);

        // Each cookie is added as "name=value;" only when its value exists. For example, token
        // "abc", no device token and user id 42 give ["tk=abc;", "uid=42;"].
        ArrayList<String> cookies = new ArrayList<>();
        if (!TextUtils.isEmpty(ProductUtils.getToken())) {
            cookies.add(String.format("tk=%s;", ProductUtils.getToken()));
        }

        if (!TextUtils.isEmpty(ProductUtils.getDeviceToken())) {
            cookies.add(String.format("dtk=%s;", ProductUtils.getDeviceToken()));
        }
        // The user id is skipped when it is 0 or -1.
        if (ProductUtils.getUserId() != 0 && ProductUtils.getUserId() != -1)
            cookies.add(String.format("uid=%s;", ProductUtils.getUserId()));
        // Cookies are handed over before loadUrl is called.
        ProductUtils.setCookies(this, url, cookies);

        String userAgent = webView.getSettings().getUserAgentString();
        // The tag is appended only once. For example, "Mozilla/5.0 …" becomes "Mozilla/5.0 …;
        // 55haitao(2.6)", and a string that already contains "55haitao" is left as it is.
        if (!userAgent.contains("55haitao")) {
            userAgent = String.format("%s; %s(%s)", userAgent, "55haitao", "2.6");
        }
        webView.getSettings().setUserAgentString(userAgent);
        // An empty or missing url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }


    /**
     * Pending callback from an openFileChooser overload; it is cleared after each result for code
     * 998.
     */
    private ValueCallback<Uri> uploadMessage;


    /**
     * Pending callback from onShowFileChooser; it expects an array of Uris.
     */
    private ValueCallback<Uri[]> uploadMessageLollipop;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is forwarded to UMShareAPI first, whatever its request code.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 998) {
            if (null != uploadMessage) {
                // A cancelled pick or a null intent delivers null, so the page is never left
                // waiting.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
            }

            if (null != uploadMessageLollipop) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                // A single picked Uri is wrapped in a one-element array, and no pick is sent as
                // null rather than as an empty array.
                uploadMessageLollipop.onReceiveValue(result == null ? null : new Uri[]{result});
            }

            // Both callbacks are cleared so that a later result cannot answer a request that has
            // already been answered.
            uploadMessage = null;
            uploadMessageLollipop = null;
        }
    }

    /**
     * Filled by ButterKnife.bind from R.color.colorBanana, using the current theme.
     */
    @BindColor(R.color.colorBanana)
    int colorTitleRightText;

    // page start!~~
    public static void start(Context context, String title, String uri) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    public static void startWithRightText(Context context, String title, String rightText, String uri) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("rightTxt", rightText);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, String title, String uri, boolean isNewTask) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", uri);
        // NEW_TASK allows the start from a non-Activity context. CLEAR_TOP removes any activities
        // stacked above an existing instance.
        if (isNewTask)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    public static void startWithRightTextAndFlags(Context context, String title, String rightText, String uri, boolean isNewTask) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("rightTxt", rightText);
        intent.putExtra("uri", uri);
        if (isNewTask)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

    }

    @Override
    protected void onPause() {
        PageStatsUtils.onPagePause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // UMShareAPI is released for this activity after the superclass teardown.
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
