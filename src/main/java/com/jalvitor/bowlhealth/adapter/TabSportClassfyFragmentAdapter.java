/*
 * Supplies ViewPager pages from a caller-given list of ClassfySportFragment. The state adapter may
 * destroy these fragments and later restore them from saved state. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged call rebuilds all pages from the current list.
 */
package com.jalvitor.bowlhealth.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvitor.bowlhealth.fragment.ClassfySportFragment;

import java.util.List;

public class TabSportClassfyFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<ClassfySportFragment> classfyFoodFragmentList;

    public TabSportClassfyFragmentAdapter(List<ClassfySportFragment> attentionFragmentList, FragmentManager
            fragmentManager) {
        super(fragmentManager);
        this.classfyFoodFragmentList = attentionFragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // The list element is returned as a plain Fragment, as the base class requires.
        Fragment fragment = classfyFoodFragmentList.get(i);
        return fragment;
    }

    @Override
    public int getCount() {
        return classfyFoodFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
