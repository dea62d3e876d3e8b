/*
 * Stand-in for the social share SDK's entry point, which no registry serves: a plain share service
 * that shares nothing. It keeps the last activity result that it is handed, and whether it has been
 * released.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public int requestCode;
    public int resultCode;
    public Intent data;
    public boolean released;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public void release() {
        released = true;
        synchronized (UMShareAPI.class) {
            instance = null;
        }
    }
}
