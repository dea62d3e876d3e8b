/*
 * Shows two child fragments, the ProductTxtImageFragment and the ProductQueryFragment, in a pager
 * that is kept in sync with a RadioGroup owned by the host activity. Checking a tab moves the
 * pager. Selecting a page checks the radio button at the same index and resizes the pager to that
 * page's measured height. The radio buttons' order must therefore match the fragment order, with
 * the tuwen tab first and the query tab second.
 */
package com.dravizo.wwht.ui.fragment.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravizo.wwht.R;
import com.dravizo.wwht.ui.fragment.BaseFragment;
import com.dravizo.wwht.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;

public class ProductSecondPageFragment extends BaseFragment {

    // 图文、查询Fragment切换viewPager
    @BindView(R.id.secondFragmentViewPager) WrapContentHeightViewPager secondFragmentViewPager;
    @BindView(R.id.activity_product_second_page) LinearLayout activityProductSecondPage;
    private RadioGroup tabRadioGroup;
    private View rootView;
    private ProductTxtImageFragment txtImageFragment;
    private int currentPage;
    private ProductQueryFragment queryFragment;
    private ArrayList<BaseFragment> fragments;
    private FragmentManager fragmentManager;
    private ScrollView scrollView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_product_second_page, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * tabRadioGroup is looked up in the host activity, not in rootView, so that activity's layout
     * must already contain tabRadioGroup when this runs.
     */
    private void initViews() {
        tabRadioGroup = mActivity.findViewById(R.id.tabRadioGroup);
        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The tab ids map to pager items 0 and 1. Any other id is ignored.
                if (checkedId == R.id.tuwenTab) {

                    secondFragmentViewPager.setCurrentItem(0);
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                } else if (checkedId == R.id.queryTab) {
                    secondFragmentViewPager.setCurrentItem(1);
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }

        });

        // The list order sets the page positions: 0 is text and image, 1 is query.
        fragments = new ArrayList<>();
        txtImageFragment = new ProductTxtImageFragment();
        queryFragment = new ProductQueryFragment();

        fragments.add(txtImageFragment);
        fragments.add(queryFragment);

        // The child fragment manager is used because these pages are nested inside this fragment.
        secondFragmentViewPager.setAdapter(new ProductPagerAdapter(getChildFragmentManager(), fragments));
        secondFragmentViewPager.setCurrentItem(0);
        secondFragmentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) tabRadioGroup.getChildAt(position)).setChecked(true);
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
                // The pager takes the measured height of the child view at the same index. For
                // example, if page 1's view measured 1200 px, the pager's layout height becomes
                // 1200.
                int height = secondFragmentViewPager.getChildAt(position).getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) secondFragmentViewPager.getLayoutParams();
                layoutParams.height = height;
                secondFragmentViewPager.setLayoutParams(layoutParams);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Serves the fixed, prebuilt fragment instances in list order, so no new pages are created on
     * demand.
     */
    class ProductPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<BaseFragment> fragments;

        public ProductPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

    }
}
