/*
 * Stand-in for the WebView-JavaScript bridge com.gzsll.jsbridge, which no registry serves: only the
 * members that the app calls, under the names that it calls them by. A small working bridge: the
 * page sends {"handlerName", "data", "callbackId"} as JSON through the interface WVJBInterface
 * (the script that WVJBWebViewClient adds to each page does it for WebViewJavascriptBridge.callHandler); the
 * handler registered under that name gets the data, and its answer goes back to the page.
 */
package com.gzsll.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WVJBWebView extends WebView {

    /** A handler of the page's messages. */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    /** Answers the page's message. */
    public interface WVJBResponseCallback {
        void callback(Object response);
    }

    private final Map<String, WVJBHandler> handlers = new HashMap<>();

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "WVJBInterface");
    }

    /** Registers the handler of the messages sent under name. */
    public void registerHandler(String name, WVJBHandler handler) {
        handlers.put(name, handler);
    }

    /** Called by the page, on a thread of the WebView's; the handler runs on the main thread. */
    @JavascriptInterface
    public void send(final String message) {
        post(() -> dispatch(message));
    }

    private void dispatch(String message) {
        try {
            JSONObject json = new JSONObject(message);
            WVJBHandler handler = handlers.get(json.getString("handlerName"));
            final String callbackId = json.optString("callbackId", null);
            if (handler != null) {
                handler.request(json.opt("data"), response -> {
                    if (callbackId != null) {
                        evaluateJavascript("WebViewJavascriptBridge._answer("
                                + new JSONArray().put(callbackId).put(response) + ")", null);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
