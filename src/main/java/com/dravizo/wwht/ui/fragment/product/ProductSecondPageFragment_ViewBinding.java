/*
 * Fills ProductSecondPageFragment's pager and root LinearLayout from the inflated view, and nulls
 * those fields again on unbind. A missing view or one of the wrong type makes construction fail,
 * naming the quoted field.
 */
package com.dravizo.wwht.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravizo.wwht.R;
import com.dravizo.wwht.ui.view.WrapContentHeightViewPager;

public class ProductSecondPageFragment_ViewBinding<T extends ProductSecondPageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSecondPageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.secondFragmentViewPager = Utils.findRequiredViewAsType(source, R.id.secondFragmentViewPager, "field 'secondFragmentViewPager'", WrapContentHeightViewPager.class);
    target.activityProductSecondPage = Utils.findRequiredViewAsType(source, R.id.activity_product_second_page, "field 'activityProductSecondPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.secondFragmentViewPager = null;
    target.activityProductSecondPage = null;

    this.target = null;
  }
}
