/*
 * Base fragment that keeps its host activity in a field for subclasses.
 */
package com.dravizo.wwht.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * The app's fragment base.
 */
public class BaseFragment extends Fragment {

    // the activity this fragment is attached to
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on each attach, so after a re-attach it follows the current host.
        mActivity = getActivity();
    }
}
