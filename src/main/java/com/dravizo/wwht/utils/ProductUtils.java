/*
 * Product-side helpers. They read the signed-in session from private SharedPreferences through the
 * application context and copy cookies into the WebView cookie store. They also map a seller's
 * country code to a bundled flag and decide whether a product is sold out.
 */
package com.dravizo.wwht.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.dravizo.wwht.R;
import com.dravizo.wwht.data.net.AppContextHolder;

import java.util.List;

public class ProductUtils {

    // 登录信息: written by sign-in, which is not in this part of the app
    private static final String SESSION = "session";

    /**
     * Returns null when no token has been stored.
     */
    public static String getToken() {
        return session().getString("token", null);
    }

    public static String getDeviceToken() {
        return session().getString("device_token", null);
    }

    public static int getUserId() {
        // Returns -1 when no user id has been stored.
        return session().getInt("user_id", -1);
    }

    private static SharedPreferences session() {
        // Needs AppContextHolder.init to have run; otherwise getContext is null and this call
        // throws.
        return AppContextHolder.getContext().getSharedPreferences(SESSION, Context.MODE_PRIVATE);
    }

    /**
     * Sets each cookie for url in the WebView's cookie store.
     */
    public static void setCookies(Context context, String url, List<String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        // flush writes the cookie store to persistent storage now rather than later.
        cookieManager.flush();
    }

    /**
     * The flag bundled for a country code, or -1 where none is. One size of each flag is bundled,
     * so it serves large as well.
     */
    public static int getCountryFlagRes(String country, boolean large) {
        // The literal is the receiver, so a null country falls through to -1 instead of throwing.
        // Case is ignored, so us matches too.
        if ("US".equalsIgnoreCase(country)) {
            return R.drawable.ic_flag_us;
        } else if ("JP".equalsIgnoreCase(country)) {
            return R.drawable.ic_flag_jp;
        } else if ("DE".equalsIgnoreCase(country)) {
            return R.drawable.ic_flag_de;
        }
        return -1;
    }

    /**
     * Sold out when the product is marked out of stock (inStock 0) or has no stock left.
     */
    public static boolean isSoldOut(int inStock, int stock) {
        // Either signal alone marks a product sold out: inStock 1 with stock 0 is sold out, and so
        // is inStock 0 with stock 3.
        return inStock == 0 || stock <= 0;
    }
}
