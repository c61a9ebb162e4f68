/*
 * Supplies ViewPager pages from a caller-given fragment list. The state adapter may destroy page
 * fragments and later restore them from saved state. Because getItemPosition returns
 * POSITION_NONE, each notifyDataSetChanged call drops and re-adds every page, so changes to the
 * list show up.
 */
package com.jalvitor.bowlhealth.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabDiscoveryClassfyFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> classfyFoodFragmentList;

    public TabDiscoveryClassfyFragmentAdapter(List<Fragment> attentionFragmentList, FragmentManager
            fragmentManager) {
        super(fragmentManager);
        this.classfyFoodFragmentList = attentionFragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // i must be a valid index into the list, or get throws.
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
