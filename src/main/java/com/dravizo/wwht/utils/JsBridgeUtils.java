/*
 * Handles one message from the web page bridge. It reads title and url, starts SimpleWebActivity
 * with them, then answers the page with a JSON object holding the url under the key opened.
 */
package com.dravizo.wwht.utils;

import android.content.Context;

import com.dravizo.wwht.ui.activity.base.SimpleWebActivity;
import com.gzsll.jsbridge.WVJBWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeUtils {

    /**
     * Acts on a message from the page: one with a title and a url opens that page, and the page is
     * told the url opened. A message without them throws.
     */
    public static void handleMessage(Context context, WVJBWebView.WVJBResponseCallback responseCallback, JSONObject message) throws JSONException {
        // getString throws JSONException for a missing key before anything starts, so no activity
        // opens and no answer is sent.
        String title = message.getString("title");
        String url = message.getString("url");
        SimpleWebActivity.start(context, title, url);
        responseCallback.callback(new JSONObject().put("opened", url));
    }
}
