/*
 * Stand-in for the bridge's WebViewClient (see WVJBWebView): when a page has loaded, it gives the
 * page WebViewJavascriptBridge.callHandler(name, data, callback), which sends through WVJBInterface
 * and hands the answer to the callback.
 */
package com.gzsll.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WVJBWebViewClient extends WebViewClient {

    private static final String BRIDGE_SCRIPT = "window.WebViewJavascriptBridge={callbacks:{},next:0,"
            + "callHandler:function(name,data,callback){var id='cb'+(this.next++);this.callbacks[id]=callback;"
            + "WVJBInterface.send(JSON.stringify({handlerName:name,data:data,callbackId:id}));},"
            + "_answer:function(a){var b=window.WebViewJavascriptBridge,callback=b.callbacks[a[0]];"
            + "delete b.callbacks[a[0]];if(callback)callback(a[1]);}};";

    private final WVJBWebView webView;

    public WVJBWebViewClient(WVJBWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BRIDGE_SCRIPT, null);
    }
}
