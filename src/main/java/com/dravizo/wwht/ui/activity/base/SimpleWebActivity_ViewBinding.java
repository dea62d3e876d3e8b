/*
 * Fills SimpleWebActivity's @BindView fields and its bound colour from a root view, and clears the
 * view fields again when unbind is called. The constructor runs on the UI thread. It fails if any
 * required view is missing or has the wrong type.
 */
package com.dravizo.wwht.ui.activity.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravizo.wwht.R;
import com.dravizo.wwht.ui.view.DynamicHeaderView;
import com.gzsll.jsbridge.WVJBWebView;

public class SimpleWebActivity_ViewBinding<T extends SimpleWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error if the id is missing or the view has another
    // type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", DynamicHeaderView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WVJBWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);

    Context context = source.getContext();
    // The colour is resolved with the context's theme. Because it is a primitive, unbind leaves it
    // as it is.
    target.colorTitleRightText = Utils.getColor(context.getResources(), context.getTheme(), R.color.colorBanana);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.webView = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
