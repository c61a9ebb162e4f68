/*
 * Gives fragments a context that is never null: getContext returns the activity captured in
 * onAttach, and before attachment it falls back to the application singleton instead.
 */
package com.jalvitor.bowlhealth.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jalvitor.bowlhealth.application.SmallBowlHealthApplication;

public class BaseFragment extends Fragment {

    private Activity activity;
    @Override
    public Context getContext() {
        if (activity ==null){
            return SmallBowlHealthApplication.getInstance();
        } else {
            return activity;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity =getActivity();
    }
}
